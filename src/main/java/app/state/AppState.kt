package app.state

import android.content.Context
import android.text.format.DateUtils
import app.util4.CommonUtils

/** Time texts: the rest timer's (m:ss, ReferenceDispatcher 3) and the summary's duration. */
object AppState {
    fun formatTime(seconds: Int): String = CommonUtils.formatSeconds(seconds)

    /** A training time of [seconds] as the summary's duration figure: hours and minutes. */
    fun formatDuration(seconds: Long): String =
        if (seconds >= 3600) "${seconds / 3600} h ${seconds % 3600 / 60} min" else "${seconds / 60} min"

    /** The rest timer's text (m:ss) under the name the training screen's timer button uses. */
    fun formatSeconds(seconds: Int): String = formatTime(seconds)

    /** A training's elapsed time: m:ss below an hour, h:mm:ss above (always with hours if asked). */
    fun formatElapsedTime(context: Context, seconds: Int, alwaysHours: Boolean): String =
        if (alwaysHours && seconds < 3600) "0:" + DateUtils.formatElapsedTime(seconds.toLong()).padStart(5, '0')
        else DateUtils.formatElapsedTime(seconds.toLong())
}
