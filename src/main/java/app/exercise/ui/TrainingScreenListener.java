package app.exercise.ui;

/**
 * Training screen events. NavCallback forwards next, menu, discard and finish here.
 */
public interface TrainingScreenListener {
    void onDiscard();

    void onDismiss();

    void onFinish();

    void onMenu();

    void onNext();

    void onStart();
}
