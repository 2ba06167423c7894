/*
 * Training split options, each with a numeric id, a German tracking label, title and description
 * string resources, and a recommended flag. SPLITS_PER_TRAINING_DAYS has rows for 0 to 6 days.
 * Rows 0 to 2 are empty, 5 days adds HYBRID, and 6 days offers PUSH_PULL_LEGS in place of HYBRID.
 * Any index above 6 lies outside the array. getAsChoices turns a list of splits, such as one of
 * those rows, into ValueSet entries.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers;

import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;
import java.util.List;

public enum SplitType {
    /**
     * COACH is the only constant that passes true for isRecommended; the others use the
     * four-argument constructor, which passes false.
     */
    COACH(0, "Coach entscheiden lassen", R.string.splitCoachTitle, R.string.splitCoachDescription, true),
    HOLISTISCH(1, "Holistisch", R.string.splitHolistischTitle, R.string.splitHolistischDescription),
    OK_UK(2, "Oberkörper/Unterkörper", R.string.splitOKUKTitle, R.string.splitOKUKDescription),
    PUSH_PULL(3, "Push/Pull", R.string.splitPushPullTitle, R.string.splitPushPullDescription),
    PUSH_PULL_LEGS(4, "Push/Pull/Beine", R.string.splitPushPullLegsTitle, R.string.splitPushPullLegsDescription),
    HYBRID(5, "Hybrid", R.string.splitHybridTitle, R.string.splitHybridDescription);

    // indexed by the number of training days
    public static final SplitType[][] SPLITS_PER_TRAINING_DAYS = {new SplitType[0], new SplitType[0], new SplitType[0],
            {SplitType.COACH, SplitType.PUSH_PULL, SplitType.OK_UK, SplitType.HOLISTISCH},
            {SplitType.COACH, SplitType.PUSH_PULL, SplitType.OK_UK, SplitType.HOLISTISCH},
            {SplitType.COACH, SplitType.PUSH_PULL, SplitType.OK_UK, SplitType.HYBRID, SplitType.HOLISTISCH},
            {SplitType.COACH, SplitType.PUSH_PULL_LEGS, SplitType.PUSH_PULL, SplitType.OK_UK, SplitType.HOLISTISCH}};

    /**
     * The ids run from 0 to 5 in declaration order; findById matches on them and getAsChoices
     * passes them on.
     */
    public final int id;
    public final String trackingId;
    public final int titleRes;
    public final int descriptionRes;
    public final boolean isRecommended;

    SplitType(int id, String trackingId, int titleRes, int descriptionRes, boolean isRecommended) {
        this.id = id;
        this.trackingId = trackingId;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.isRecommended = isRecommended;
    }

    SplitType(int i, String str, int i2, int i3) {
        this(i, str, i2, i3, false);
    }

    /**
     * A linear scan over values(); any id outside 0 to 5 returns null, so callers must handle a
     * missing split.
     */
    public static SplitType findById(int id) {
        for (SplitType splitType : SplitType.values()) {
            if (splitType.id == id) {
                return splitType;
            }
        }
        return null;
    }

    /**
     * Keeps the input order and builds one ValueSet per split from its flag, id, title and
     * description; an empty list gives an empty result.
     */
    public static List<ValueSet> getAsChoices(List<SplitType> splitTypes) {
        ArrayList<ValueSet> choices = new ArrayList<>();
        for (SplitType splitType : splitTypes) {
            choices.add(new ValueSet(splitType.isRecommended, splitType.id, splitType.titleRes, splitType.descriptionRes, -1));
        }
        return choices;
    }
}
