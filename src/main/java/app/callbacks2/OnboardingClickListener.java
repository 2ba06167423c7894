/*
 * Routes a click to the onboarding activity using a fixed index, in the same scheme as
 * OnboardingButtonProvider. Index 0 advances with goToNextQuestion(false), and every other index
 * runs the activity's handleBackPress. Both index and activity are set once in the constructor.
 */
package app.callbacks2;

import android.view.View;

import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int i) {
        this.index = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OnboardingActivity onboardingActivity = this.activity;
                int i = OnboardingActivity.START_INDEX;
                onboardingActivity.goToNextQuestion(false);
                return;
            default:
                OnboardingActivity onboardingActivity2 = this.activity;
                int i2 = OnboardingActivity.START_INDEX;
                onboardingActivity2.handleBackPress();
                return;
        }
    }
}
