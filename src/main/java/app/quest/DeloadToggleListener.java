/*
 * The toggle state becomes the user's force-deload flag. The deload button is visible only while
 * that flag is set, and the user is stored before the quest-change buttons and deload text are
 * redrawn for the hosting CoreAct. Whether the plan ends in a deload week is read from the user
 * held by AppTaskHandler, which is looked up separately from the user this listener was built
 * with.
 */
package app.quest;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.google.android.material.button.MaterialButton;

import app.core.AppTaskHandler;

import app.profile.ui.QuestSummaryAdapter;

import app.util2.AppStateHolder;

import de.talmeria.common.data.User;
import de.talmeria.common.data.training.TrainingWeek;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;

/**
 * This class handles the Deload Switch:
 * it updates the user's force-deload setting, shows or hides the deload button and stores the user.
 */
public final class DeloadToggleListener implements CompoundButton.OnCheckedChangeListener{

    public final QuestSummaryAdapter host;
    public final User user;
    public final MaterialButton deloadButton;


    public DeloadToggleListener(QuestSummaryAdapter host, User user, MaterialButton deloadButton)
    {
        this.host = host;
        this.user = user;
        this.deloadButton = deloadButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Activity act = (Activity) host.host;
        User userCurrent = (User) AppTaskHandler.getInstance().second;

        // Reads the last week of the plan at index size() - 1. For example, a 5-week plan reads
        // week index 4, and an empty plan asks for index -1.
        if (((TrainingWeek) userCurrent.getTrainData().getTrainingPlan().get(userCurrent.getTrainData().getTrainingPlan().size() - 1)).getIsDeload()) {

            if (isChecked) {

                if (user.getTrainData().getForceDeload() == null || !user.getTrainData().getForceDeload()) {
                    user.getTrainData().setForceDeload(true);
                }

            } else {

                // clear the planned extra deload week
                user.getTrainData().setIdOfNextPreferedDeload(-1);
                user.getTrainData().setForceDeload(false);
            }

        } else {

            if (isChecked) {
                if (user.getTrainData().getForceDeload() == null || !user.getTrainData().getForceDeload()) {
                    user.getTrainData().setForceDeload(true);
                }
            }
        }
        // Whatever the branches above set, forceDeload ends equal to isChecked. Their only lasting
        // effect is resetting the preferred deload id when the plan ends in a deload week and the
        // switch is turned off.
        user.getTrainData().setForceDeload(isChecked);

        if (user.getTrainData().getForceDeload()) {
            deloadButton.setVisibility(View.VISIBLE);
        } else {
            deloadButton.setVisibility(View.GONE);
        }

        AppStateHolder.getInstance();
        // The user is stored before the quest buttons and deload text are refreshed from it.
        AppStateHolder.storeUser(user);
        QuestSummaryAdapter.showQuestChangeButtons(user, (CoreAct) act);
        QuestSummaryAdapter.updateDeloadText(user, act);
    }
}
