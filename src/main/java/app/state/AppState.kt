package app.state

import app.util4.CommonUtils

/** Time texts: the rest timer's (m:ss, ReferenceDispatcher 3) and the summary's duration. */
object AppState {
    fun formatTime(seconds: Int): String = CommonUtils.formatSeconds(seconds)

    /** m:ss (the training timer's figure). */
    fun formatSeconds(seconds: Int): String = CommonUtils.formatSeconds(seconds)

    /** An elapsed time as (h:)mm:ss; [withHours] always shows the hours. */
    fun formatElapsedTime(context: android.content.Context, seconds: Number, withHours: Boolean): String {
        val total = seconds.toLong()
        return if (withHours || total >= 3600) {
            String.format(java.util.Locale.US, "%d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
        } else {
            android.text.format.DateUtils.formatElapsedTime(total)
        }
    }

    /** A training time of [seconds] as the summary's duration figure: hours and minutes. */
    fun formatDuration(seconds: Long): String =
        if (seconds >= 3600) "${seconds / 3600} h ${seconds % 3600 / 60} min" else "${seconds / 60} min"
}
