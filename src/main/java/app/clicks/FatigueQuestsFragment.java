/*
 * Builds the regeneration questionnaire for the user's most recent training week. Seven question
 * rows go into one container, and each row's RegenerationQuestController writes picked answers
 * straight into that week's fatigue answer list. The activity's next button gets a
 * ButtonClickListener of kind 1 that carries the user. The fragment keeps no state of its own: the
 * answers live in the TrainingWeek reached through the user that AppTaskHandler holds.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.AppTaskHandler;
import app.onboarding4.EdgeToEdgeUtils;
import app.tracking.BottomNavTab;

import com.google.android.material.button.MaterialButton;

import app.util4.CommonUtils;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingWeek;
import de.pelnomex.tim.mfc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.text.StringFormatter;

public class FatigueQuestsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mdfatiguequests1, container, false);
        User user = (User) AppTaskHandler.getInstance().second;

        CommonUtils.configureToolbar(getActivity(), getString(R.string.regeneration) , BottomNavTab.TRAINING, R.id.nav_trainsub_fat1,-1, false);

        TextView header = v.findViewById(R.id.postweekquestion_header);
        header.setText(R.string.regeneration_header_1);
        View subheader = v.findViewById(R.id.postweekquestion_subheader);
        subheader.setVisibility(View.GONE);
        // The button belongs to the activity's layout, not to this fragment's view, so it is
        // looked up through getActivity.
        MaterialButton nextButton = getActivity().findViewById(R.id.btnNextAfterWeekQuestions);
        nextButton.setOnClickListener(new ButtonClickListener(1, this, user));
        // The last week in the plan is the one being asked about. With an empty plan the index is
        // -1 and get throws, so the plan must hold at least one week.
        int lastTrainWeekIndex = (((User)AppTaskHandler.getInstance().second).getTrainData().getTrainingPlan().size() - 1);
        TrainingWeek tw = (TrainingWeek) ((User)AppTaskHandler.getInstance().second).getTrainData().getTrainingPlan().get(lastTrainWeekIndex);
        // Seven matches the number of rows the loop below builds.
        tw.setNumberOfRunningFatigueQuestions(7);

        // The rows read and set entries 0 to 6 of this list through get and set, so it must
        // already hold at least seven entries.
        final ArrayList<Float> preTrainAnswers = (ArrayList) tw.getFatigueQuestionAnswers();

        LinearLayout lly = v.findViewById(R.id.llglobfat);

        // i runs from 1 to 7 and becomes the question number. Each row is inflated without being
        // attached, then added to the container. The controller is not kept here; the click
        // listener it puts on the cards refers to it.
        for(int i = 1; i < 8; ++i) {
            View fatBtnll = inflater.inflate(R.layout.fatiguepicker_diybtnline, container, false);
            lly.addView(fatBtnll);
            new RegenerationQuestController(fatBtnll, preTrainAnswers, i);
        }

        List list = Collections.EMPTY_LIST;
        Object[] insetTargets = {v.findViewById(R.id.llglobfat)};
        ArrayList insetViews = new ArrayList<>(1);
        Object target = insetTargets[0];
        // Only the question container is passed as the inset target, through appendTo, along with
        // an empty list.
        EdgeToEdgeUtils.applyInsetsListener(v, list, StringFormatter.appendTo(target, insetViews, target, insetViews));

        return  v;
    }
}
