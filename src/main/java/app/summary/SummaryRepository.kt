package app.summary

import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.core.service.restful.AppController
import units.UnitSelection

/**
 * Builds the training summary the summary dialog shows: a day's (week and day index, zero-based)
 * or, with a day below 0, the whole week's, from the stored user. Its figures are formatted in the
 * user's units by the shared unit formatter (DelegatingWrapper kind 4, as the weight rows build it).
 */
object SummaryRepository {
    suspend fun load(week: Int, day: Int): SummaryResult {
        val context = AppController.instance
        val user = AppTaskHandler.getInstance().user
        val units = DelegatingWrapper.cachedInstance ?: DelegatingWrapper(
            4, UnitSelection(user.miscData.weightUnit ?: WeightUnit.KILO, user.miscData.lengthUnit ?: LengthUnit.CENTIMETER)
        ).also { DelegatingWrapper.cachedInstance = it }
        val progress = if (day >= 0) WeekProgress(context, units, user, week, day)
            else WeekSummaryItem(context, units, user, week)
        return progress.summarize()
    }
}
