/*
 * Kinds of the main training button, each tied to the string resource id of its label, which
 * getTextRes returns; HIDDEN maps to R.string.unknown.
 */
package app.training.ui;

import de.pelnomex.tim.mfc.R;

public enum TrainingButtonType {
    START_TRAINING(R.string.training_main_button_starttraining),
    CONTINUE_TRAINING(R.string.training_main_button_continuetraining),
    STOP_TRAINING(R.string.action_finish_training),
    BACK_TO_TRAINING(R.string.backToTraining),
    FINISH_TRAINING_WEEK(R.string.trainingWeekEndFull),
    NEXT_EXERCISE(R.string.training_main_button_nextexercise),
    HIDDEN(R.string.unknown);

    /**
     * Built once from values() when the enum loads, so getEntries returns the same object on every
     * call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = com.bumptech.glide.d_2.i(values());

    private final int textRes;

    TrainingButtonType(int textRes) {
        this.textRes = textRes;
    }

    public final int getTextRes() {
        return this.textRes;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
