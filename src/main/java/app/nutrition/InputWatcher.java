package app.nutrition;

import android.text.Editable;
import android.text.TextWatcher;

import app.exercise.view.CustomExerciseFragment;

/**
 * Listener which represents values of user input and updates the view (holder) continuously
 */
public final class InputWatcher implements TextWatcher {
    /**
     * Mode 0 refreshes the popup's macro preview, mode 1 its steps preview, and anything else the
     * exercise fragment's buttons. target must be of the matching type, or the cast throws.
     */
    public final int mode;
    public final Object target;

    public InputWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Updates the macros or steps of the holder, or the buttons of the exercise fragment, if a user enters any input
     * @param s The editText input
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0 -> {
                // Exceptions from partly typed or unparsable text are swallowed, so a keystroke
                // never crashes the popup; the preview is just not refreshed.
                try {
                    ((AddPopupHolder) target).updateMacros();
                } catch (Exception ignored) { }
            }
            case 1 -> {
                AddPopupHolder holder = (AddPopupHolder) target;
                try {

                    // An empty field previews as zero steps.
                    if (s.length() > 0) {
                        float steps = Float.parseFloat(String.valueOf(s));
                        holder.updateSteps(steps);
                    } else
                        holder.updateSteps(0);

                } catch (Exception ignored) { }
            }
            default -> {
                ((CustomExerciseFragment) target).setupButtons();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
