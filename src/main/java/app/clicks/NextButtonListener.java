/*
 * Handles the next button at the end of a training week. Depending on two flags fixed at
 * construction, it either saves the user locally and swaps in one of two follow-up screens, or
 * asks the CoreAct host for the next training week. The fragment field supplies the activity and
 * its fragment manager.
 */
package app.clicks;

import android.view.View;

import app.core.AppTaskHandler;
import app.onboarding3.Navigator;
import app.tracking.AnalyticsLogger;

import de.talmeria.common.data.User;
import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.CoreAct;

public final class NextButtonListener implements View.OnClickListener {

    public final boolean showFirstScreen;

    public final boolean showSecondScreen;

    public final WeekEndFragment fragment;

    public NextButtonListener(WeekEndFragment fragment, boolean showFirstScreen, boolean showSecondScreen) {
        this.fragment = fragment;
        this.showFirstScreen = showFirstScreen;
        this.showSecondScreen = showSecondScreen;
    }

    @Override
    public final void onClick(View v) {

        // A detached fragment has no activity to navigate with, so the click is dropped and
        // nothing is logged.
        if (!fragment.isAdded()) {
            return;
        }

        // showFirstScreen wins when both flags are set. In both screen branches the user is saved
        // before the new screen replaces whatever is in corescreen_fragcontainer.
        if (showFirstScreen) {
            AppTaskHandler.getInstance()
                    .saveUserLocal((User) AppTaskHandler.getInstance()
                            .user);

            Navigator.replaceFragmentWithAnimation(fragment.getActivity()
                            .getSupportFragmentManager(), new QuestionSource(),
                    R.id.corescreen_fragcontainer, fragment.getActivity(), false);
        } else if (showSecondScreen) {
            AppTaskHandler.getInstance()
                    .saveUserLocal((User) AppTaskHandler.getInstance()
                            .user);

            Navigator.replaceFragmentWithAnimation(fragment.getActivity()
                            .getSupportFragmentManager(), new DecodeResult(), R.id.corescreen_fragcontainer,
                    fragment.getActivity(), false);
        } else {
            ((CoreAct) fragment.getActivity()).requestNextTrainingWeek();
        }

        // This runs for every click that gets past the isAdded check, whichever branch ran, always
        // with the value 2.
        AnalyticsLogger.logNextWeek(2, (User) AppTaskHandler.getInstance().user);
    }
}
