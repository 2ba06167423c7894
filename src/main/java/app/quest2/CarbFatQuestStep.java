/*
 * Defines a single-choice quest step for the carb-to-fat preference that supplies five fixed
 * options, a title and a subtitle, and turns the chosen option into a Byte answer.
 */
package app.quest2;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CarbFatQuestStep extends SingleChoiceFragment {
    /**
     * Options run from very low to very high, with start values 10, 8, 5, 2 and 0; only the
     * moderate entry passes true as its first argument.
     */
    public static final List<ValueSet> CARB_FAT_OPTIONS = Arrays.asList(new ValueSet(false, 10, R.string.questCarbFat_veryLow, R.string.questCarbFat_veryLowDescr, -1), new ValueSet(false, 8, R.string.questCarbFat_low, R.string.questCarbFat_lowDescr, -1), new ValueSet(true, 5, R.string.questCarbFat_moderate, R.string.questCarbFat_moderateDescr, -1), new ValueSet(false, 2, R.string.questCarbFat_high, R.string.questCarbFat_highDescr, -1), new ValueSet(false, 0, R.string.questCarbFat_veryHigh, R.string.questCarbFat_veryHighDescr, -1));

    @Override // app.quest2.SingleChoiceFragment
    public final List<ValueSet> getChoices() {
        return CARB_FAT_OPTIONS;
    }

    @Override // app.quest2.SingleChoiceFragment
    public final int getSelectedIndex() {
        return ((Byte) getAnswer()).byteValue();
    }

    @Override // app.quest2.SingleChoiceFragment
    public final String getSubtitle() {
        return getString(R.string.questCarbFat_subtitle);
    }

    @Override // app.quest2.SingleChoiceFragment
    public final String getTitle() {
        return getString(R.string.questCarbFat_title);
    }

    @Override // app.quest2.SingleChoiceFragment
    public final Serializable toAnswer(ValueSet valueSet) {
        // The answer is the option's start narrowed to a byte, so the moderate option stores 5.
        // getSelectedIndex casts the answer back to Byte, so the stored answer must be a Byte.
        return Byte.valueOf((byte) valueSet.start);
    }
}
