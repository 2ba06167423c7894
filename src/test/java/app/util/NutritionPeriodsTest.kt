package app.util

import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.talmeria.common.data.user.miscdate.MacroDate
import de.talmeria.common.data.user.miscdate.Macros
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The nutrition pager's periods: the first runs from the first login up to the next Monday, every
 * later one is a Monday-to-Sunday week; the pager shows one page per period so far plus next week.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = de.talmeria.core.service.restful.AppController::class)
class NutritionPeriodsTest {
    private fun utc(day: LocalDate) = Date.from(day.atStartOfDay(ZoneOffset.UTC).toInstant())

    /** A user whose first login was on the given day (UTC). */
    private fun userSince(first: LocalDate): User {
        val u = User()
        u.accountdata.firstLogin = utc(first)
        AppTaskHandler.getInstance().second = u
        return u
    }


    @Test
    fun periodsStartOnMondays() {
        userSince(LocalDate.of(2024, 6, 12)) // a Wednesday
        assertEquals(5, AppUtils.getPeriodLength(0)) // Wednesday to Sunday
        assertEquals(7, AppUtils.getPeriodLength(3))
        assertEquals(0, AppUtils.getDayIdForPeriod(0))
        assertEquals(5, AppUtils.getDayIdForPeriod(1)) // Monday 17 June
        assertEquals(4, AppUtils.getLastDayIndexOfPeriod(0))
        assertEquals(11, AppUtils.getLastDayIndexOfPeriod(1))
        assertEquals(12, AppUtils.getDayIdForPeriod(2))
    }

    @Test
    fun pageCountGrowsEachMonday() {
        val today = LocalDate.now()
        // first login on a Monday two weeks and three days ago: periods 0, 1, and the current one
        val monday = today.minusDays((today.dayOfWeek.value - 1).toLong()).minusWeeks(2)
        val u = userSince(monday)
        u.testValues = de.talmeria.common.data.TestValues(true, utc(today))
        assertEquals(3, AppUtils.getPeriodCount())
        u.testValues = de.talmeria.common.data.TestValues(true, utc(monday.plusDays(6)))
        assertEquals(1, AppUtils.getPeriodCount())
    }

    /** A period's goal is the first one set after the previous period ended; before any, the latest. */
    @Test
    fun goalOfAPeriod() {
        val first = LocalDate.of(2024, 6, 10) // a Monday
        val u = userSince(first)
        val a = Macros(100f, 200f, 50f)
        val b = Macros(150f, 250f, 60f)
        u.miscData.goalMacros.add(MacroDate(utc(first), a))
        u.miscData.goalMacros.add(MacroDate(utc(first.plusDays(7)), b))
        assertSame(a, AppUtils.getMacrosAndCardioForDay(0)[0])
        assertSame(b, AppUtils.getMacrosAndCardioForDay(1)[0])
        assertSame(b, AppUtils.getMacrosAndCardioForDay(5)[0])
        assertNull(AppUtils.getMacrosAndCardioForDay(1)[1])
    }
}
