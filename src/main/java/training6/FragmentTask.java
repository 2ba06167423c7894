/*
 * Runnable that carries out one of two deferred actions on a TrainingMainFragment, chosen by kind:
 * kind 0 fetches week data if the fragment is resumed, and any other kind replaces the core screen
 * container with a new default state and then clears the fragment's progress controller.
 */
package training6;

import androidx.fragment.app.FragmentActivity;

import app.common.WeekFetcher;
import de.pelnomex.tim.mfc.R;
import app.onboarding3.Navigator;
import app.network3.RequestHelper;

public final class FragmentTask implements Runnable {
    public final int kind;
    public final TrainingMainFragment fragment;

    public FragmentTask(TrainingMainFragment trainingMainFragment, int i) {
        this.kind = i;
        this.fragment = trainingMainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TrainingMainFragment fragment = this.fragment;
                // Skips the fetch when the fragment is no longer resumed at the time the task
                // runs.
                if (fragment.isResumed()) {
                    WeekFetcher.fetchWeekAfterCalc(fragment.getActivity());
                    return;
                }
                return;
            default:
                TrainingMainFragment owner = this.fragment;
                FragmentActivity activity = owner.getActivity();
                // A detached fragment has no activity, so navigation is skipped, but the progress
                // controller is still cleared below.
                if (activity != null) {
                    Navigator.replaceFragmentWithAnimation(activity.getSupportFragmentManager(), RequestHelper.newDefaultState(), R.id.corescreen_fragcontainer, activity, false);
                }
                owner.progressController = null;
                return;
        }
    }
}
