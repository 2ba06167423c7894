package de.pelnomex.tim.pelnomex.mfc_act.helpers

import a4.StreakRequest
import de.talmeria.common.data.user.TrainData
import java.time.LocalDate
import java.time.temporal.WeekFields

/**
 * The running count of a training streak (app.ops.MultiTaskSuspendLambda route 2 walks the dates
 * of the request through it): days trained, the last date seen, the current and the longest run
 * of consecutive weeks with training.
 */
class TrainingDayCollector(@JvmField val request: StreakRequest) {
    @JvmField var trainingCount = 0
    @JvmField var lastDate: LocalDate? = null
    @JvmField var currentStreak = 0
    @JvmField var longestStreak = 0

    /** Whether both dates lie in the same ISO week (Monday to Sunday). */
    fun isSameWeek(first: LocalDate, second: LocalDate): Boolean {
        val fields = WeekFields.ISO
        return first.get(fields.weekBasedYear()) == second.get(fields.weekBasedYear()) &&
            first.get(fields.weekOfWeekBasedYear()) == second.get(fields.weekOfWeekBasedYear())
    }
}

/** The sequence-builder block that yields the plan's finished training days (collectTrainingDays). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TrainDataSequence(trainData: TrainData, completion: Any?): suspend SequenceScope<Any?>.() -> Unit =
    { yieldAll(collectTrainingDays(trainData)) }
