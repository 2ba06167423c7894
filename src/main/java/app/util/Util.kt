package app.util

import app.headers.BackwardCompat
import de.talmeria.common.data.User
import java.time.ZoneId
import java.util.Date

/** The deload and calendar-day helpers the edit-answers list calls under one name. */
object Util {
    /** The index of the week of the user's next deload. */
    @JvmStatic
    fun getIdOfNextDeload(user: User): Int = BackwardCompat.getIdOfNextDeload(user)

    /** Midnight of the date's calendar day in the zone. */
    @JvmStatic
    fun truncateToDay(date: Date, zone: ZoneId): Date =
        Date.from(date.toInstant().atZone(zone).toLocalDate().atStartOfDay(zone).toInstant())
}
