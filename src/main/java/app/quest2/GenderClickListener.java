/*
 * Click handler for the two gender cards: it repaints both cards through
 * GenderFragment.highlightGender, then stores the chosen Gender with setAnswer, which also
 * notifies the fragment's AnswerListener.
 */
package app.quest2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.talmeria.common.data.user.privatedata.Gender;

public final class GenderClickListener implements View.OnClickListener {
    /**
     * 0 selects Male; any other value, such as the 1 that GenderFragment passes for the female
     * card, selects Female.
     */
    public final int genderIndex;
    public final GenderFragment fragment;
    public final CardView maleCard;
    public final CardView femaleCard;
    public final TextView maleText;
    public final TextView femaleText;

    public GenderClickListener(GenderFragment fragment, CardView maleCard, CardView femaleCard, TextView maleText, TextView femaleText, int genderIndex) {
        this.genderIndex = genderIndex;
        this.fragment = fragment;
        this.maleCard = maleCard;
        this.femaleCard = femaleCard;
        this.maleText = maleText;
        this.femaleText = femaleText;
    }

    @Override
    public void onClick(View v) {
        switch (genderIndex) {
            case 0:
                GenderFragment genderFragment = fragment;
                // Highlighting comes before setAnswer, so the cards already show the choice when
                // the listener reacts to the new answer.
                genderFragment.highlightGender(maleCard, femaleCard, maleText, femaleText, true);
                fragment.setAnswer(Gender.Male);
                break;
            default:
                GenderFragment genderFragment2 = fragment;
                genderFragment2.highlightGender(maleCard, femaleCard, maleText, femaleText, false);
                fragment.setAnswer(Gender.Female);
                break;
        }
    }
}
