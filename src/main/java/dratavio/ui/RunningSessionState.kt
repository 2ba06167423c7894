package dratavio.ui

/**
 * Equality compares all five fields, so an unchanged position compares equal.
 */
data class RunningSessionState(
    val section: Int,
    val repetition: Int,
    val exercise: Int,
    val subexerciseState: WorkoutPhase,
    val finished: Boolean
) {
    /** The phase, under the name the session screen reads. */
    val phase: WorkoutPhase get() = subexerciseState

    val isFinished: Boolean get() = finished
}
