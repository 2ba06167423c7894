/*
 * Quest screen asking for the gender: it inflates two cards, restores the highlight for an answer
 * already stored, and attaches a GenderClickListener to each card. Clicking a card repaints both
 * cards via highlightGender and records Gender.Male or Gender.Female through setAnswer.
 * getErrorMessage reports the title text until an answer exists.
 */
package app.quest2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.talmeria.common.data.user.privatedata.Gender;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.helpers.CropImageView;

public class GenderFragment extends QuestFragment {
    @Override
    public final String getErrorMessage() {
        // Any non-null answer counts as valid; with none, the question's title string serves as
        // the error message.
        if (getAnswer()==null){
            return getString(R.string.questGender_title);
        } else {
            return "";
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_quest_05, container, false);

        CropImageView maleimage= (CropImageView) v.findViewById(R.id.onbimagemale);
        CropImageView femaleimage= (CropImageView) v.findViewById(R.id.onbimagefemale);
        maleimage.setCropPosition();
        femaleimage.setCropPosition();

        final CardView maleCard = (CardView) v.findViewById(R.id.maleChoseGenderBtn);
        final CardView femaleCard = (CardView) v.findViewById(R.id.femaleChoseGenderBtn);

        final TextView maleText = (TextView) v.findViewById(R.id.maleText);
        final TextView femaleText = (TextView) v.findViewById(R.id.femaleText);

        // Restore the previously chosen gender
        Gender itemchosen = (Gender) getAnswer();
        // The answer comes from the "choice" argument read in QuestFragment.onCreate; any value
        // other than Male or Female leaves both cards unhighlighted and the answer unchanged.
        if(itemchosen==Gender.Male) {
            highlightGender(maleCard, femaleCard, maleText, femaleText,true);
            // Setting the same answer again notifies the listener once more, so it learns of the
            // restored choice.
            setAnswer(itemchosen);
        }
        else if(itemchosen==Gender.Female) {
            highlightGender(maleCard, femaleCard, maleText, femaleText,false);
            setAnswer(itemchosen);
        }
        // Index 0 makes the listener pick Male and 1 picks Female; both share the same four views,
        // so each click repaints both cards.
        maleCard.setOnClickListener(new GenderClickListener(this, maleCard, femaleCard, maleText, femaleText, 0));
        femaleCard.setOnClickListener(new GenderClickListener(this, maleCard, femaleCard, maleText, femaleText, 1));

        return v;
        }


    /**
     * true paints the male card and text as selected and resets the female ones; false does the
     * reverse, so exactly one card looks chosen.
     */
    public final void highlightGender(CardView maleCard, CardView femaleCard, TextView maleText,  TextView femaleText, boolean value) {
        if(value){
            maleCard.setBackgroundResource(R.drawable.rounded_corner_tv_male);
            femaleCard.setBackgroundResource(R.drawable.rounded_corner_tv_def);
            maleText.setTextColor(this.getResources().getColor(R.color.textColorPrimaryInverse));
            femaleText.setTextColor(this.getResources().getColor(R.color.textColorPrimary));
        }
        else{
            maleCard.setBackgroundResource(R.drawable.rounded_corner_tv_def);
            femaleCard.setBackgroundResource(R.drawable.rounded_corner_tv_female);
            femaleText.setTextColor(this.getResources().getColor(R.color.textColorPrimaryInverse));
            maleText.setTextColor(this.getResources().getColor(R.color.textColorPrimary));
        }
    }

}
