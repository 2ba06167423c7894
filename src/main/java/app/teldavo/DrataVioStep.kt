package app.teldavo

/**
 * What follows the current phase of a running session: the pause of the exercise (with its
 * seconds), the next exercise, the end of the workout, or nothing known yet.
 */
sealed class DrataVioStep {
    open class Exercise(val exercise: ExerciseData) : DrataVioStep()

    open class Pause(val remainingSeconds: Int) : DrataVioStep()

    object Finished : DrataVioStep()

    object Idle : DrataVioStep()
}
