/*
 * Pairs each InjuryRegion with a title string resource and optional male and female drawable ids.
 * The ids are boxed as Integer so a region can have no picture, and callers that pick an image by
 * gender must handle null.
 */
package app.quest2;

import de.talmeria.common.data.user.onboardingQuest.enums.InjuryRegion;
import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum InjuryRegionOption {
    /**
     * NONE is the only constant without images, so both image getters return null for it.
     */
    NONE(InjuryRegion.NONE, R.string.quest_injury_regions_none, null, null),
    BACK(InjuryRegion.BACK, R.string.quest_injury_regions_back, Integer.valueOf(R.drawable.quest_injury_regions_back_m), Integer.valueOf(R.drawable.quest_injury_regions_back_f)),
    KNEE(InjuryRegion.KNEE, R.string.quest_injury_regions_knee, Integer.valueOf(R.drawable.quest_injury_regions_knee_m), Integer.valueOf(R.drawable.quest_injury_regions_knee_f)),
    SHOULDER(InjuryRegion.SHOULDER, R.string.quest_injury_regions_shoulder, Integer.valueOf(R.drawable.quest_injury_regions_shoulder_m), Integer.valueOf(R.drawable.quest_injury_regions_shoulder_f)),
    ELBOW(InjuryRegion.ELBOW, R.string.quest_injury_regions_elbow, Integer.valueOf(R.drawable.quest_injury_regions_elbow_m), Integer.valueOf(R.drawable.quest_injury_regions_elbow_f));
    
    private static final EnumEntries entries$0 = com.bumptech.glide.d_2.i(values());
    private final InjuryRegion category;
    private final Integer imageFemale;
    private final Integer imageMale;
    private final int title;

    /**
     * The male image comes before the female one here, though the fields declare female first;
     * keep new constants in this argument order.
     */
    InjuryRegionOption(InjuryRegion injuryRegion, int title, Integer imageMale, Integer imageFemale) {
        this.category = injuryRegion;
        this.title = title;
        this.imageMale = imageMale;
        this.imageFemale = imageFemale;
    }

    public static EnumEntries getEntries() {
        return entries$0;
    }

    public final InjuryRegion getCategory() {
        return this.category;
    }

    /**
     * Returns null for NONE, so unboxing the result directly would throw a NullPointerException.
     */
    public final Integer getImageFemale() {
        return this.imageFemale;
    }

    public final Integer getImageMale() {
        return this.imageMale;
    }

    public final int getTitle() {
        return this.title;
    }
}
