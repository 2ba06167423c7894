package app.stats

import app.core.AppTaskHandler
import app.query.ProgressQuery
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Date

/**
 * Runs a [ProgressQuery] over the current user's plan: [Result.count] is the number of weeks in a
 * row (Monday to Sunday) with at least one finished training day, ending in the query date's week
 * or the week before it (0 otherwise), as the streak screen counts them.
 */
class ProgressRequest(private val query: ProgressQuery) {
    class Result(val count: Int)

    fun execute(): Result {
        val user = AppTaskHandler.getInstance().second as User
        val limit = query.date.time
        val weeks = user.trainData.trainingPlan
            .flatMap { it.trainingDayList }
            .filter { ExerciseHelper.isFinished(it) && it.finishDate != null }
            .map { it.finishDate.time }
            .filter { if (query.inclusive) it <= limit else it < limit }
            .map { weekStart(Date(it)) }
            .distinct()
            .sorted()
        if (weeks.isEmpty()) return Result(0)
        val last = weeks.last()
        if (ChronoUnit.WEEKS.between(last, weekStart(query.date)) > 1) return Result(0)
        var run = 1
        var i = weeks.size - 1
        while (i > 0 && ChronoUnit.WEEKS.between(weeks[i - 1], weeks[i]) == 1L) {
            run++
            i--
        }
        return Result(run)
    }

    private fun weekStart(date: Date): LocalDate =
        date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
}
