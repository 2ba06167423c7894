package app.exercise.ui;

/**
 * Training screen events. NavCallback forwards next, menu, discard and finish here; the training
 * screen's dialogs call the same events under their own names (close, openWorkoutSettings,
 * startTraining, finishTraining, discardTraining).
 */
public interface TrainingScreenListener {
    default void onDiscard() { onDiscardTraining(); }

    void onDismiss();

    void onFinish();

    default void onMenu() { onAdvancedSettings(); }

    void onNext();

    void startTraining();

    /** The advanced training settings. */
    void onAdvancedSettings();

    /** Pauses the running training: its dates are cleared, its tracked time and sets kept. */
    void onPauseTraining();

    /** Discards the running training: tracked time and sets are cleared. */
    void onDiscardTraining();

    default void close() { onDismiss(); }

    default void openWorkoutSettings() { onAdvancedSettings(); }

    default void finishTraining() { onFinish(); }

    default void discardTraining() { onDiscard(); }
}
