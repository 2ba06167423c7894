package de.pelnomex.tim.pelnomex.mfc_act.helpers

import de.talmeria.common.data.training.TrainingDay

/** Checks on a training day (app.ui.dispatch.DispatchLambda kind 11). */
object TrainingDayUtils {
    /** A day takes changes only while it is not finished. */
    @JvmStatic
    fun isValid(day: TrainingDay): Boolean = !day.isFinished
}
