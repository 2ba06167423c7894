package app.teldavo

/**
 * A finished follow-along session as stored in the table followalongsession. [serverId] is 0 until
 * the session was uploaded; times are epoch milliseconds, [duration] is in seconds.
 */
data class DrataVioSession(
    val localId: Long,
    val serverId: Long,
    val startTime: Long,
    val endTime: Long,
    val duration: Int,
    val workoutId: Long,
)
