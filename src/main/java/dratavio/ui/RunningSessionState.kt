package dratavio.ui

/**
 * Equality compares all five fields, so an unchanged position compares equal.
 */
data class RunningSessionState(
    @JvmField val section: Int,
    @JvmField val repetition: Int,
    @JvmField val exercise: Int,
    @JvmField val subexerciseState: WorkoutPhase,
    @JvmField val finished: Boolean
) {
    /** The phase, under the name the session screen reads. */
    val phase: WorkoutPhase get() = subexerciseState

    val isFinished: Boolean get() = finished

    /** The position under the names AppStateHolder's step logic reads. */
    val sectionIndex: Int get() = section
    val roundIndex: Int get() = repetition
    val exerciseIndex: Int get() = exercise
}
