// Stand-in for a library-internal class of Firebase's heartbeat storage (not served): the count
// key and the UTC day format of the stored heartbeat dates (ActionHandler kind 5 keeps only today's).
package app.clock

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ClockSource {
    fun formatDate(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))

    companion object {
        @JvmField
        val COUNT_KEY = h5.d_2<Long>("fire-count")
    }
}
