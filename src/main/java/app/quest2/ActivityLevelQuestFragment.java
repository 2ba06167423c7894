/*
 * Onboarding step that asks for the user's activity level from five fixed choices and stores the
 * answer as a multiplier. toAnswer divides a choice's start by ten. getActivityLevelForFactor maps
 * a stored multiplier back to one of the numbers 10, 13, 15, 17 or 20 that the choices carry.
 */
package app.quest2;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ActivityLevelQuestFragment extends SingleChoiceFragment {

    /**
     * Shared by all instances. Arrays.asList gives a fixed-size list, so entries cannot be added
     * or removed.
     */
    public static final List activityLevels = Arrays.asList(
        new ValueSet(false, 10, R.string.activityVeryLow, R.string.activityVeryLowDescription, R.drawable.strength_bars_1),
        new ValueSet(false, 13, R.string.activityLow, R.string.activityLowDescription, R.drawable.strength_bars_2),
        new ValueSet(false, 15, R.string.activityModerate, R.string.activityModerateDescription, R.drawable.strength_bars_3),
        new ValueSet(false, 17, R.string.activityHigh, R.string.activityHighDescription, R.drawable.strength_bars_4),
        new ValueSet(false, 20, R.string.activityVeryHigh, R.string.activityVeryHighDescription, R.drawable.strength_bars_5)
    );

    @Override
    public final String getTitle() {
        return getString(R.string.quest_activity_question);
    }

    @Override
    public final String getSubtitle() {
        return "";
    }

    @Override
    public final List getChoices() {
        return activityLevels;
    }

    @Override
    public final Serializable toAnswer(ValueSet choice) {
        // For example, a start of 13 yields 1.3f.
        return choice.start / 10.0f;
    }

    @Override
    public final int getSelectedIndex() {
        // getAnswer must return a non-null Float, because the cast value is unboxed.
        return getActivityLevelForFactor((Float) getAnswer());
    }

    public static int getActivityLevelForFactor(float factor) {
        // Zero or negative factors give -1. The rest fall into bands: 1.0 gives 10, 1.3 gives 13
        // and 1.9 gives 20. Each choice's own factor maps back to its start.
        if (factor <= 0.0f) {
            return -1;
        }
        if (factor <= 1.15) {
            return 10;
        } else if (factor <= 1.4) {
            return 13;
        } else if (factor <= 1.6) {
            return 15;
        } else if (factor <= 1.85) {
            return 17;
        } else {
            return 20;
        }
    }

}
