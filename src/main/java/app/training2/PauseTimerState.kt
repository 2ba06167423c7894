package app.training2

/**
 * What a rest timer publishes on each change: whether it counts down, the seconds left and the
 * rest time set for the exercise (30..600 s).
 */
data class PauseTimerState(
    val isRunning: Boolean,
    val remainingSeconds: Int,
    val durationSeconds: Int
) {
    /** The training screen's timer button reads the rest as its pause: counting down. */
    val isPaused: Boolean get() = isRunning
    /** The seconds left while the rest counts down. */
    val pausedTime: Int get() = remainingSeconds
    /** The rest time shown while no countdown runs. */
    val runningTime: Int get() = durationSeconds
}
