// Stand-in: the session-replay SDK's start configuration (the session-replay library is not served).
// It keeps the values AppController.onCreate hands in.
package session.replay.models

data class ReplayConfig(
    val wifiOnly: Boolean,
    val flushIntervalSeconds: Long,
    /** Whether recording starts with the session (AppController: the user is a recorded user). */
    val autoStart: Boolean,
    /** Share of sessions recorded, in percent. */
    val samplingPercent: Double,
    /** Which views the recording masks. */
    val masking: Any?,
    val loggingEnabled: Boolean,
)
