/*
 * Decides each day cell's look from its millisecond window [start of day, start of next day). It
 * counts the countable plan days finished in that window and the follow-along sessions the planner
 * database holds for it. It then colours the test day and marks the day the fragment has selected.
 * The store (MixedHandler kind 13) is read afresh on every bind, and a tap goes to
 * MonthCalendarFragment.selectDay, whose selectedDay drives the marker.
 */
package app.belvora

import android.view.View
import app.glue.MixedHandler
import app.health.util.d_2
import app.ralbetix.SessionQuery
import app.ralbetix.WorkoutPlannerBundle
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import de.talmeria.common.data.User
import de.talmeria.common.data.user.TrainData
import math.MathUtils

/**
 * The month grid's day cells: the day number, a dot when a training day of the plan was finished or
 * a follow-along session was done that day, the test day in the primary colour, the selected day
 * marked; a tap selects the day. Days outside the month keep their space but stay empty.
 */
class CalendarDayBinder(private val fragment: MonthCalendarFragment) : MonthDayBinder<DayViewHolder> {
    override fun create(view: View): DayViewHolder = DayViewHolder(view)

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        val rootView = container.view
        container.daySpacer.visibility = View.VISIBLE
        // Days of neighbouring months become INVISIBLE rather than GONE, so the grid keeps their
        // cells' space.
        if (data.position != DayPosition.MonthDate) {
            rootView.visibility = View.INVISIBLE
            return
        }
        rootView.visibility = View.VISIBLE
        val dayStart = MathUtils.toEpochMillis(data.date)
        // Example: for 3 March the window runs from 3 March 00:00 up to, but not including, 4
        // March 00:00, so a finishDate at exactly 4 March 00:00 counts for the next day.
        val dayEnd = MathUtils.toEpochMillis(data.date.plusDays(1))
        val store = MixedHandler(rootView.context, 13)
        val trainData = store.primary as TrainData
        val planDays = trainData.trainingPlan.sumOf { week ->
            week.trainingDayList.count { ExerciseHelper.isCountable(it) && it.finishDate.time in dayStart until dayEnd }
        }
        val bundle = store.secondary as WorkoutPlannerBundle
        // The session query gets the same day as an end one millisecond before the next day's
        // start.
        val query = SessionQuery(1, dayStart, dayEnd - 1)
        val sessions = (d_2.C(bundle.database, true, false) { query.invoke(it) } as Number).toInt()
        // The dot shows when plan days and sessions together exceed zero.
        container.dayIndicator.visibility = if (planDays + sessions > 0) View.VISIBLE else View.INVISIBLE

        val testTime = (app.core.AppTaskHandler.getInstance().second as User).testValues.date.time
        val resources = rootView.context.resources
        // Only the day holding the user's test date gets textColorPrimary; every other day gets
        // textColorSecondary.
        val textColor = resources.getColor(if (testTime in dayStart until dayEnd) R.color.textColorPrimary else R.color.textColorSecondary, null)
        container.dayNameView.setTextColor(textColor)
        container.dayTextView.setTextColor(textColor)
        container.dayNameView.visibility = View.GONE
        container.dayTextView.text = data.date.dayOfMonth.toString()
        rootView.setOnClickListener { fragment.selectDay(data) }

        // Selection is compared by CalendarDay equality. The selected day's number is recoloured
        // after the test-day colour, so colorPrimary wins on a selected test day. Other days set
        // the indicator back to GONE.
        if (fragment.selectedDay == data) {
            container.daySelectionIndicator.visibility = View.VISIBLE
            container.dayTextView.setTextColor(resources.getColor(R.color.colorPrimary, null))
        } else {
            container.daySelectionIndicator.visibility = View.GONE
        }
    }
}
