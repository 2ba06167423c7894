/*
 * Single-choice quest whose answer is a list of three Booleans rather than an index; toAnswer
 * builds that list and getSelectedIndex reads it back.
 */
package app.quest2;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Single choice quest for the nutrition style (mixed, vegetarian, vegan).
 */

public class NutritionStyleFragment extends SingleChoiceFragment {
    @Override
    public final Serializable toAnswer(ValueSet choice) {
        // Example: start 2 gives [false, true, true], start 1 gives [false, true, false], and
        // start 0 gives [true, false, false].
        return new ArrayList<Boolean>(Arrays.asList(
                choice.start == 0,
                choice.start == 1 || choice.start == 2,
                choice.start == 2
        ));
    }

    @Override
    public final List<ValueSet> getChoices() {
        return Arrays.asList(
                new ValueSet(0,R.string.epStyleMixed, R.string.epStyleMixedDescription),
                new ValueSet(1,R.string.epStyleVegetarian, R.string.epStyleVegetarianDescription),
                new ValueSet(2,R.string.epStyleVegan, R.string.epStyleVeganDescription));
    }

    @Override
    public final int getSelectedIndex() {
        @SuppressWarnings("unchecked")
        List<Boolean> ans = (List<Boolean>) getAnswer();
        // Index 2 is tested first because a start-2 answer also sets entry 1; the answer must be a
        // list of at least three Booleans, and all false returns -1.
        if(ans.get(2))
            return 2;
        if(ans.get(1))
            return 1;
        if(ans.get(0))
            return 0;
        return -1;
    }


    @Override
    public final String getSubtitle() {
        return null;
    }


    @Override
    public final String getTitle() {
        return getString(R.string.questEpStyleTitle);
    }
}
