package app.ralbetix

import dratavio.ui.RunningSessionState

/**
 * Holds a running session's workout id, start time, elapsed seconds and progress state.
 */
data class FullRunningSessionState(
    val workoutId: Long,
    val startTimestamp: Long,
    val timeSinceStartSeconds: Int,
    val progress: RunningSessionState
)
