/*
 * A single-choice quest step for protein intake with five options; it stores the choice as a Float
 * fraction and maps that fraction back to a list position.
 */
package app.quest2;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ProteinQuestStep extends SingleChoiceFragment {
    /**
     * Start values 0 to 4 equal each option's position in the list, which getSelectedIndex relies
     * on.
     */
    public static final List<ValueSet> PROTEIN_OPTIONS = Arrays.asList(new ValueSet(false, 0, R.string.proteinVeryLow, R.string.proteinVeryLowDescription, -1), new ValueSet(false, 1, R.string.proteinLow, R.string.proteinLowDescription, -1), new ValueSet(true, 2, R.string.proteinModerate, R.string.proteinModerateDescription, -1), new ValueSet(false, 3, R.string.proteinHigh, R.string.proteinHighDescription, -1), new ValueSet(false, 4, R.string.proteinVeryHigh, R.string.proteinVeryHighDescription, -1));

    @Override // app.quest2.SingleChoiceFragment
    public final List<ValueSet> getChoices() {
        return PROTEIN_OPTIONS;
    }

    @Override // app.quest2.SingleChoiceFragment
    public final int getSelectedIndex() {
        // Reverses toAnswer: 0.5f times 4 gives 2, the position of the moderate option. The cast
        // truncates, so 0.6f would also give 2.
        return (int) ((Float) getAnswer() * 4.0f);
    }

    @Override // app.quest2.SingleChoiceFragment
    public final String getSubtitle() {
        return getString(R.string.questProt_subtitle);
    }

    @Override // app.quest2.SingleChoiceFragment
    public final String getTitle() {
        return getString(R.string.questProt_title);
    }

    @Override // app.quest2.SingleChoiceFragment
    public final Serializable toAnswer(ValueSet valueSet) {
        // Divides start by 4, so the options from very low to very high map to 0, 0.25, 0.5, 0.75
        // and 1.0, and moderate stores 0.5.
        return Float.valueOf(valueSet.start / 4.0f);
    }
}
