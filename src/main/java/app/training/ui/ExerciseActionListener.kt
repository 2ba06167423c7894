package app.training.ui

/** The actions of an exercise's menu on the training screen (ExerciseActionHandler carries them out). */
interface ExerciseActionListener {
    fun showEgvExplanation()

    fun changeNotes()

    fun activate()

    fun showStats()

    fun showIncrement()

    fun showInfo()

    fun swapExercise()

    /** The generic action MultiTask kind 16 runs; the handler has none, so by default it does nothing. */
    fun onAction() {}
}
