package app.summary

import app.core.AppTaskHandler
import app.network3.DelegatingWrapper
import de.talmeria.core.service.restful.AppController

/**
 * Builds the training summary the summary dialog shows: a day's (week and day index, zero-based)
 * or, with a day below 0, the whole week's, from the stored user.
 */
object SummaryRepository {
    suspend fun load(week: Int, day: Int): SummaryResult {
        val context = AppController.instance
        val user = AppTaskHandler.getInstance().user
        val progress = if (day >= 0) WeekProgress(context, DelegatingWrapper(context), user, week, day)
            else WeekSummaryItem(context, DelegatingWrapper(context), user, week)
        return progress.summarize()
    }
}
