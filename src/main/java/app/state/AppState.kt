package app.state

import app.util4.CommonUtils

/** Time texts: the rest timer's (m:ss, ReferenceDispatcher 3) and the summary's duration. */
object AppState {
    fun formatTime(seconds: Int): String = CommonUtils.formatSeconds(seconds)

    /** A training time of [seconds] as the summary's duration figure: hours and minutes. */
    fun formatDuration(seconds: Long): String =
        if (seconds >= 3600) "${seconds / 3600} h ${seconds % 3600 / 60} min" else "${seconds / 60} min"
}
