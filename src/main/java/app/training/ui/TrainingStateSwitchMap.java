/*
 * Built once when the class loads: an int table sized to the number of TrainingState values, with
 * NOT_STARTED, PAUSED, RUNNING, FINISHED and PREVIOUS_WEEK given 1 to 5 in that order.
 */
package app.training.ui;

import app.training.TrainingState;

public abstract class TrainingStateSwitchMap {
    // Maps TrainingState ordinals to the case labels used when switching over the state.
    public static final int[] $SwitchMap$app$training$TrainingState;

    static {
        int[] ordinals = new int[TrainingState.values().length];
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError only for that entry and leaves it at 0, the value also held by any
        // state not listed.
        try {
            ordinals[TrainingState.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrainingState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrainingState.RUNNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrainingState.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrainingState.PREVIOUS_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$training$TrainingState = ordinals;
    }
}
