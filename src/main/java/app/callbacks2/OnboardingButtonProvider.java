/*
 * Supplies one button from the onboarding activity each time it is invoked. Index 0 yields the
 * next-question MaterialButton, and any other index yields the back ImageButton. The index and
 * activity are fixed at construction, so each instance always returns the same kind of button
 * wherever a no-argument Kotlin function is expected.
 */
package app.callbacks2;

import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import de.pelnomex.tim.mfc.R;
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity;

import kotlin.jvm.functions.Function0;

public final class OnboardingButtonProvider implements Function0 {
    public final int index;
    public final OnboardingActivity activity;

    public OnboardingButtonProvider(OnboardingActivity onboardingActivity, int i) {
        this.index = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke() {
        // The lookup runs on every call rather than once, so it sees whatever layout the activity
        // holds at that moment and returns null if the view is absent.
        switch (this.index) {
            case 0:
                AppCompatActivity onboardingActivity = this.activity;
                int i = OnboardingActivity.START_INDEX;
                // mended: the questionnaire layout's next button is nextQuestButton (no layout has nextbtnquest)
                return (MaterialButton) onboardingActivity.findViewById(R.id.nextQuestButton);
            default:
                AppCompatActivity onboardingActivity2 = this.activity;
                int i2 = OnboardingActivity.START_INDEX;
                // mended: its back button is backButton (no layout has questBackButton)
                return (ImageButton) onboardingActivity2.findViewById(R.id.backButton);
        }
    }
}
