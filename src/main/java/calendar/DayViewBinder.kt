/*
 * Binds one calendar cell. For a CalendarDay of the shown month it shows the day number and a
 * marker when any training falls in that day. It colors the text when the user's test date falls
 * in the day, and highlights the selected day. Days outside the month are hidden, and any other
 * value throws. The holder is built lazily from dayView on the first bind, so dayView must be set
 * before bind is called.
 */
package calendar

import android.view.View
import app.calendar.CalendarDay
import app.calendar.DateCellType
import app.clicks.ItemClickListener
import app.container.ViewContainer
import app.dates.toEpochMillis
import app.db.executeInTransaction
import app.ralbetix.SessionQuery
import app.ralbetix.WorkoutPlannerBundle
import app.glue.MixedHandler
import app.belvora.DayViewHolder
import app.belvora.MonthCalendarFragment
import de.talmeria.common.data.User
import de.talmeria.common.data.user.TrainData
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import java.util.concurrent.TimeUnit

class DayViewBinder(val host: DayConfig) {
   lateinit var dayView: View
   var day: Any? = null

    lateinit var viewContainer: ViewContainer

    fun bind(value: Any?) {
        // This is stored before the type check, so day holds the value even when bind then throws.
        day = value
        if (!::viewContainer.isInitialized) {
            // Called only when a new container is needed.
            viewContainer = DayViewHolder(dayView)
        }
        when (value) {
            is CalendarDay -> {
                val calendarDay = value
                // Tag the view with the hash of the day's date.
                dayView.tag = calendarDay.day.hashCode()
                // host.dayBinder must be a MixedHandler whose primary is a User and whose
                // secondary is a MonthCalendarFragment; other types fail these casts.
                val dayConfig = host.dayBinder as MixedHandler
                val container = viewContainer as DayViewHolder
                val rootView = container.ItemView
                val selectionIndicator = container.daySelectionIndicator
                val dayNameView = container.dayNameView
                val dayTextView = container.dayTextView
                container.daySpacer.visibility = View.VISIBLE

                if (calendarDay.type === DateCellType.MonthDate) {
                    rootView.visibility = View.VISIBLE
                    // count the training days finished within the current day
                    val d = calendarDay.day.atStartOfDay().toLocalDate().toEpochMillis()
                    // The window is one day long, for example d = 0 gives d2 = 86,400,000. The
                    // training check uses the closed range d..d2, so a finish exactly at d2
                    // counts, while the test check uses d until d2, which leaves d2 out.
                    val d2 = d + TimeUnit.DAYS.toMillis(1)
                    val t = rootView.context
                    // A new handler is built on every bind; its primary must be TrainData and its
                    // secondary a WorkoutPlannerBundle.
                    val database = MixedHandler(t, 13)
                    val trainData = database.primary as TrainData
                    val trainingPlan = trainData.trainingPlan
                    var sum = 0
                    // Over all weeks, counts the countable training days whose finishDate is
                    // inside the window.
                    for (trainingWeek in trainingPlan) {
                        var count = 0
                        for (trainingDay in trainingWeek.trainingDayList) {
                            if(ExerciseHelper.isCountable(trainingDay) && trainingDay.finishDate.time in (d..d2)) {
                                count++
                            }
                        }
                        sum += count
                    }
                    val bundle = database.secondary as WorkoutPlannerBundle
                    // The query result is read as a Number and cut to an Int, then added to sum.
                    // For example, sum 0 and n 1 still give hasTraining true.
                    val n = (bundle.database.executeInTransaction(true, false, SessionQuery(1, d, d2)) as Number).toInt()
                    val hasTraining = n + sum > 0
                    // current day has the testday
                    val timestamp = (dayConfig.primary as User).testValues.getDate().time
                    val hasTest = timestamp in (d until d2)
                    dayTextView.text = calendarDay.day.dayOfMonth.toString()
                    // INVISIBLE keeps the marker's space, so cells with and without training stay
                    // aligned.
                    container.dayIndicator.visibility = if (hasTraining) View.VISIBLE else View.INVISIBLE
                    val textColor: Int = if (hasTest) {
                        rootView.context.resources.getColor(R.color.textColorPrimary)
                    } else {
                        rootView.context.resources.getColor(R.color.textColorSecondary)
                    }

                    dayNameView.setTextColor(textColor)
                    dayTextView.setTextColor(textColor)
                    dayNameView.visibility = View.GONE
                    // default day click
                    rootView.setOnClickListener(ItemClickListener(10, dayConfig, calendarDay))

                   // This runs after the colors above are set, so a selected day's number ends up
                   // in colorPrimary rather than the test color.
                   if ((dayConfig.secondary as MonthCalendarFragment).selectedDay == calendarDay) {
                        selectionIndicator.visibility = View.VISIBLE
                        dayTextView.setTextColor(rootView.context.resources.getColor(R.color.colorPrimary))
                    } else {
                        selectionIndicator.visibility = View.GONE
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the cell's space in the grid.
                    rootView.visibility = View.INVISIBLE
                }
            }

            else -> {
                throw IllegalArgumentException("Invalid day type: $value")
            }
        }
    }

}
