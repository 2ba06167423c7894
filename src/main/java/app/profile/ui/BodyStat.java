/*
 * Lists the eighteen tracked body measurements, each pairing a numeric id used for lookups with a
 * string resource for its display title. Title lookups by id go through BodyStatTitles, which
 * scans these values in order, so each id must stay unique for it to map to one title.
 */
package app.profile.ui;

import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum BodyStat {
    /**
     * Ids run 0 to 17 in declaration order; the lookup returns the first constant whose id
     * matches, so a duplicate id would hide the later constant's title.
     */
    BFSELFEST(0, de.pelnomex.tim.mfc.R.string.bd_kfa_title),
    CHESTFOLD(1, de.pelnomex.tim.mfc.R.string.body_stat_chest_fold),
    ABSFOLD(2, de.pelnomex.tim.mfc.R.string.body_stat_abs_fold),
    TRICEPSFOLD(3, de.pelnomex.tim.mfc.R.string.body_stat_triceps_fold),
    QUADFOLD(4, de.pelnomex.tim.mfc.R.string.body_stat_quad_fold),
    NECKC(5, de.pelnomex.tim.mfc.R.string.body_stat_neck),
    SHOULDC(6, de.pelnomex.tim.mfc.R.string.body_stat_shoulders),
    CHESTC(7, de.pelnomex.tim.mfc.R.string.body_stat_chest),
    LARMC(8, de.pelnomex.tim.mfc.R.string.body_stat_arm_left),
    RARMC(9, de.pelnomex.tim.mfc.R.string.body_stat_arm_right),
    ABSC(10, de.pelnomex.tim.mfc.R.string.body_stat_abs),
    GLUTEC(11, de.pelnomex.tim.mfc.R.string.body_stat_glute),
    LQUADC(12, R.string.body_stat_quad_left),
    RQUADC(13, R.string.body_stat_quad_right),
    LCALFC(14, R.string.body_stat_calf_left),
    RCALFC(15, R.string.body_stat_calf_right),
    WRIST(16, R.string.body_stat_wrist),
    FOOT(17, R.string.body_stat_foot);

    /**
     * findTitleResById touches this instance before delegating, but the lookup itself is static.
     */
    public static final BodyStatTitles Companion = new BodyStatTitles();
    /**
     * Built once when the enum class loads, from the values() array.
     */
    private static final EnumEntries entries = com.bumptech.glide.d_2.i(values());
    private final int bodyStatId;
    private final int title;

    BodyStat(int bodyStatId, int title) {
        this.bodyStatId = bodyStatId;
        this.title = title;
    }

    /**
     * Returns the title resource for an id, or R.string.unknown when no constant matches; the
     * getClass call does not affect the result.
     */
    public static final int findTitleResById(int id) {
        Companion.getClass();
        return BodyStatTitles.findTitleRes(id);
    }

    /** The same title lookup under the name the body stat screen calls. */
    public static final int findTitleRes(int id) {
        return BodyStatTitles.findTitleRes(id);
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getBodyStatId() {
        return this.bodyStatId;
    }

    public final int getTitle() {
        return this.title;
    }
}
