package s7

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.belvora.MonthSummary
import app.calmevia.ProgressCardItem
import app.core.AppTaskHandler
import app.glue.MixedHandler
import com.kizitonwose.calendar.core.CalendarMonth
import de.pelnomex.tim.mfc.R
import java.time.YearMonth

/**
 * The month calendar's small holders, four values each:
 * - the calendar's state (kind 5): first the user, second the fragment, third the first and fourth
 *   the last month of the range;
 * - the title bar: first the fragment, second the month title, third the next and fourth the
 *   previous button;
 * - the month stats: first the context, second the month shown at start, third the CalendarMonth
 *   scrolled to (when any), fourth the stats adapter; [update] fills the adapter.
 * The month scroll listener and the month buttons read them under the names label (second), item
 * (third), aux (fourth) and value (first).
 */
class CalendarHolder() {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    constructor(kind: Int) : this() {
        if (kind == 5) first = AppTaskHandler.getInstance().second
    }

    var value: Any?
        get() = first
        set(v) { first = v }

    var label: Any?
        get() = second
        set(v) { second = v }

    var item: Any?
        get() = third
        set(v) { third = v }

    var aux: Any?
        get() = fourth
        set(v) { fourth = v }

    /** The month stats (trainings, training time, volume) of the month scrolled to, or of the start month. */
    fun update() {
        val context = first as Context
        val calendarMonth = third as CalendarMonth?
        val month = calendarMonth?.yearMonth ?: second as YearMonth
        val summary = MonthSummary(MixedHandler(context, 13), context, month, calendarMonth)
        val resources = context.resources
        val trainings = summary.sessions.size
        val weeks = summary.qualifyingWeeks.coerceAtLeast(1)
        val perWeek = String.format(java.util.Locale.getDefault(), "%.1f", trainings.toFloat() / weeks)
        val cards = mutableListOf(
            ProgressCardItem(resources.getString(R.string.calendar_stats_trainings), trainings.toString(),
                resources.getString(R.string.calendar_stats_per_week, perWeek), trainings > 0, null),
            ProgressCardItem(resources.getString(R.string.calendar_stats_time),
                resources.getString(R.string.xMin, Math.round(summary.totalDuration / 60f).toString()), "", summary.totalDuration > 0, null),
            ProgressCardItem(resources.getString(R.string.training_volume),
                summary.formatter.formatWeightGrouped(summary.totalLoad), "", summary.totalLoad > 0, null),
        )
        val adapter = fourth as app.calmevia.ProgressCardAdapter
        adapter.items = cards
        (adapter as RecyclerView.Adapter<*>).notifyDataSetChanged()
    }

    /** The same as [update] (after a month scroll). */
    fun refresh() = update()
}
