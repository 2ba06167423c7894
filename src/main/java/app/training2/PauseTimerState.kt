package app.training2

/**
 * What a rest timer publishes on each change: whether it counts down, the seconds left and the
 * rest time set for the exercise (30..600 s).
 */
data class PauseTimerState(
    val isRunning: Boolean,
    val remainingSeconds: Int,
    val durationSeconds: Int
)
