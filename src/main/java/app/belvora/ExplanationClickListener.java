/*
 * Click listener that opens one of two explanation screens through Navigator, picking the re-entry
 * or the deload text pair by mode and using the adapter's context as the activity.
 */
package app.belvora;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import de.pelnomex.tim.mfc.R;

import app.onboarding3.Navigator;

public final class ExplanationClickListener implements View.OnClickListener {
    public final TrainingDaysAdapter host;
    public final int mode;

    public ExplanationClickListener(TrainingDaysAdapter host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Only mode 0 picks re-entry; any other value, such as 1 or -3, gets the deload pair.
        // host.context must be an AppCompatActivity or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                Navigator.showExplanation((AppCompatActivity) host.context, R.string.reentry, R.string.reentry_explanation);
                break;
            default:
                Navigator.showExplanation((AppCompatActivity) host.context, R.string.deload, R.string.deload_explanation);
                break;
        }
    }
}
