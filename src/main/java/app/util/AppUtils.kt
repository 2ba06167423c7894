package app.util

import android.text.format.DateFormat
import app.core.AppTaskHandler
import app.headers.BackwardCompat
import app.headers.DateUtils
import de.talmeria.common.data.User
import de.talmeria.common.data.user.CardioGoal
import de.talmeria.common.data.user.miscdate.Macros
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The nutrition periods of the current user. Day ids count from the first login's day (UTC). The
 * first period runs from that day up to the next Monday; every later period is a week from Monday
 * to Sunday. Page p of the nutrition pager shows period p.
 */
object AppUtils {

    private fun user(): User = AppTaskHandler.getInstance().user as User

    /** Days in period p: the first one ends before the first Monday after the first login. */
    @JvmStatic
    fun getPeriodLength(period: Int): Int {
        if (period > 0) return 7
        val firstLogin = user().accountdata.firstLogin ?: Date()
        val start = BackwardCompat.startOfDay(firstLogin, DateUtils.UTC)
        return BackwardCompat.daysBetween(BackwardCompat.nextMonday(firstLogin, DateUtils.UTC), start, DateUtils.UTC).toInt()
    }

    /** Day id of the first day of period p. */
    @JvmStatic
    fun getDayIdForPeriod(period: Int): Int {
        if (period <= 0) return period * 7
        return getPeriodLength(0) + 7 * (period - 1)
    }

    /** Day id of the last day of period p (the day before period p + 1 starts). */
    @JvmStatic
    fun getLastDayIndexOfPeriod(period: Int): Int = getDayIdForPeriod(period + 1) - 1

    /** The number of periods up to and including today's: the pager shows one more, next week's. */
    @JvmStatic
    fun getPeriodCount(): Int {
        val user = user()
        val today = user.accountdata.getDayIDFromDate(user.testValues.date)
        return (today + 7 - getPeriodLength(0)) / 7 + 1
    }

    /** The tab title of period p: its first and last day, e.g. "12/5 - 18/5". */
    @JvmStatic
    fun getPeriodDescription(period: Int): String {
        val account = user().accountdata
        val format = SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "dMM"), Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone(DateUtils.UTC)
        return format.format(account.getDateFromDayID(getDayIdForPeriod(period))) + " - " +
            format.format(account.getDateFromDayID(getLastDayIndexOfPeriod(period)))
    }

    /**
     * The goal macros (element 0) and cardio goal (element 1, null when there is none) of period
     * p: the first goal dated after the previous period's last day less six hours, the time at
     * which a week's goal is set; before any such goal, the latest one.
     */
    @JvmStatic
    fun getMacrosAndCardioForDay(period: Int): ArrayList<Any?> {
        val user = user()
        val goals = user.miscData.goalMacros
        val cardioGoals = user.miscData.cardioGoalList
        val threshold = Date(user.accountdata.getDateFromDayID(getLastDayIndexOfPeriod(period - 1)).time - 6 * 60 * 60 * 1000)
        var index = goals.indexOfFirst { it.date.after(threshold) }
        if (index < 0) index = goals.size - 1
        val macros: Macros = if (index >= 0) goals[index].macros else Macros(1f, 1f, 1f)
        val cardio: CardioGoal? = if (index >= 0 && index < cardioGoals.size) cardioGoals[index].cardioGoal else null
        return arrayListOf(macros, cardio)
    }

    /**
     * The sets each muscle gets from [day] (the volume screens): per exercise, the logged sets as
     * actual and all its sets as planned go to its primary mover; with [includeSupportingMuscles]
     * every other muscle it loads gets the same sets times its share of the load (percent / 100).
     */
    @JvmStatic
    fun getMuscleLoad(day: de.talmeria.common.data.training.TrainingDay, includeSupportingMuscles: Boolean): app.viewmodel.InitializerRegistry {
        val load = app.viewmodel.InitializerRegistry(2)
        for (exercise in day.exerciseList) {
            val entry = de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper.catalogEntry(exercise) ?: continue
            val planned = exercise.trainingSetList.size.toFloat()
            val actual = exercise.trainingSetList.count { de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper.isSetCompleted(it) }.toFloat()
            val primary = entry.primaryMover ?: continue
            load.addMuscleLoad(primary, actual, planned)
            if (includeSupportingMuscles) {
                for ((muscle, percent) in entry.dorreTixMap ?: emptyMap()) {
                    if (muscle == primary || percent == null || percent <= 0) continue
                    val share = percent / 100f
                    load.addMuscleLoad(muscle, actual * share, planned * share)
                }
            }
        }
        return load
    }
}
