package app.training.ui

/**
 * The actions of an exercise's menu on the training screen (ExerciseActionHandler implements them;
 * OpenAttachmentAction hands the listener on to the menu). onAction is the generic action that
 * MultiTask kind 16 runs; the handler has no generic action, so by default it does nothing.
 */
interface ExerciseActionListener {
    fun showEgvExplanation()

    fun changeNotes()

    fun activate()

    fun showStats()

    fun showIncrement()

    fun showInfo()

    fun swapExercise()

    fun onAction() {}
}
