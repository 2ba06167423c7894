/*
 * A goal date is picked with three wheel pickers: zero-based day, month by name and year by text.
 * onCreateView seeds the wheels from the Date in answer and attaches one DatePickerChangeListener
 * per wheel. On each change, applyPickerChange parses the label, updates a Calendar copy of answer
 * and keeps the day wheel's maximum in step. It then stores the result through setAnswer.
 * getErrorMessage rejects dates strictly before user.testValues.getDate().
 */
package app.quest2

import analytics.json.FeatureTag
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network3.MonthsHelper
import app.util.DayRangeHolder
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.wheelpicker.WheelPicker
import java.util.Calendar
import java.util.Date
import kotlin.math.min

class DatePickerFragment : QuestFragment() {
    /**
     * Assigned in onCreateView and read by DatePickerChangeListener, so no change can arrive
     * before the view exists.
     */
    lateinit var dayPicker: WheelPicker
    lateinit var monthPicker: WheelPicker
    lateinit var yearPicker: WheelPicker
    /**
     * Data source of dayPicker; its maxDay is always set together with dayPicker.setMaxValidValue
     * so both agree on the last day index.
     */
    val dayRangeHolder = DayRangeHolder()

    override fun isNextEnabled(): Boolean =
        false

    /**
     * Returns an empty string when there is no answer or the date is not before the reference
     * date. Because before is strict, a date equal to the reference is accepted.
     */
    override fun getErrorMessage(): String
        {
            if (answer == null) return ""
            val date = answer as Date
            if (date.before(user.testValues.getDate())) {
                return getString(R.string.bodyWeight_updateDate_dateInvalid)
            }
            return ""
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_quest_datepicker, container, false)

        dayPicker = view.findViewById(R.id.questDateNumbPickerDay)
        monthPicker = view.findViewById(R.id.questDateNumbPickerMonth)
        yearPicker = view.findViewById(R.id.questDateNumbPickerYear)

        WheelPicker.setDataSource(dayPicker, dayRangeHolder)
        WheelPicker.setDataSource(monthPicker, MonthsHelper(6))

        val cal = Calendar.getInstance()
        // answer must already hold a Date here; a null or non-Date value makes this cast throw.
        cal.setTime(answer as Date)
        val selectedYear: Int = cal.get(Calendar.YEAR)
        val selectedMonth: Int = cal.get(Calendar.MONTH)
        val selectedDay: Int = cal.get(Calendar.DAY_OF_MONTH)

        val currentDate: Date = Date()
        val tempCal = Calendar.getInstance()
        tempCal.setTime(currentDate)

        // Year Y at creation time allows years Y through Y+20. The year wheel is set by its text,
        // unlike the index-based month and day wheels.
        yearPicker.setMaxValidValue(Calendar.getInstance().get(Calendar.YEAR) + 20)
        yearPicker.setMinValidValue(Calendar.getInstance().get(Calendar.YEAR))
        yearPicker.setCurrentValueText("" + selectedYear)

        monthPicker.setMinValidValue(0)
        monthPicker.setMaxValidValue(11)
        monthPicker.setCurrentValue(selectedMonth)

        // The day wheel is zero-based: index = day - 1. For a 30-day month maxDay is 29, and a
        // selected day of 15 sits at index 14.
        val maxDay: Int =
            cal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
        dayPicker.setMinValidValue(0)
        dayPicker.setMaxValidValue(maxDay)
        dayRangeHolder.maxDay = maxDay
        dayPicker.setCurrentValue(min(maxDay, selectedDay - 1))
        Log.d(
            FeatureTag.DATE_PICKER.label,
            "oncreate: DAY_OF_MONTH maxDay=$maxDay day=$selectedDay"
        )

        // Each wheel gets its own listener; the index tells applyPickerChange which Calendar field
        // to change.
        dayPicker.setOnValueChangedListener(
            DatePickerChangeListener(
                this,
                DatePickerChangeListener.DAY_OF_MONTH
            )
        )
        monthPicker.setOnValueChangedListener(
            DatePickerChangeListener(
                this,
                DatePickerChangeListener.MONTH
            )
        )
        yearPicker.setOnValueChangedListener(
            DatePickerChangeListener(
                this,
                DatePickerChangeListener.YEAR
            )
        )

        // Set title and subtitle based on selected goal event
        val titleView = view.findViewById<TextView>(R.id.questDatePickerTitle)
        val goalEvent = user.miscData.onboardingQuests.goalEvent
        // Falls back to GoalEventOption.OTHER's title when the stored goal event is null or
        // matches no entry.
        val selectedEvent = GoalEventOption.entries.find { it.category == goalEvent }
        titleView.setText(selectedEvent?.dateQuestTitle ?: GoalEventOption.OTHER.dateQuestTitle)

        view.findViewById<TextView>(R.id.questDatePickerSubtitle)
            .apply {
                setText(R.string.quest_goal_date_subtitle)
                visibility = View.VISIBLE
            }

        view.findViewById<TextView>(R.id.questDatePickerBottomButton).apply {
            setOnClickListener(DismissClickListener(this@DatePickerFragment, 0))
            visibility = View.VISIBLE
        }
        view.findViewById<TextView>(R.id.questDatePickerBottomButton).setOnClickListener(
            DismissClickListener(
                this,
                1
            )
        )

        return view
    }

    /**
     * Turns a wheel label into a value for calendarField, applies it to a Calendar copy of answer
     * and fixes the day wheel's range. It saves the date through setAnswer.
     */
    fun applyPickerChange(
        s1: String,
        calendarField: Int,
        dayPicker: WheelPicker,
        dayRangeHolder: DayRangeHolder
    ) {
        // calculate current calendar field set value (for selectedIndex)
        val selectedIndex: Int
        // Looks up the label in MonthsHelper's month names; a label matching none of them falls
        // back to index 0.
        if (calendarField == Calendar.MONTH) {
            var index = 0
            val monthNames = MonthsHelper.getMonthNames()
            for (i in monthNames.indices) {
                if (s1 == monthNames[i]) {
                    index = i
                    break
                }
            }
            selectedIndex = index
        } else {
            // Day and year labels are parsed as integers; a non-numeric label throws
            // NumberFormatException. Day labels arrive already trimmed by the listener.
            selectedIndex = s1.toInt()
        }

        // set current calendar field in calendar
        val date = answer as Date
        val cal = Calendar.getInstance()
        cal.setTime(date)
        // Calendar is lenient, so a day beyond the new month's length rolls into the next month,
        // and the changed day of month reveals it. Example: Mar 31 set to February in a non-leap
        // year reads back as Mar 3.
        if (calendarField == Calendar.MONTH || calendarField == Calendar.YEAR) {
            val oldday: Int = cal.get(Calendar.DAY_OF_MONTH)
            cal.set(calendarField, selectedIndex)
            if (oldday != cal.get(Calendar.DAY_OF_MONTH)) {
                // appears, if old day > max day for new selected month/year
                cal.set(Calendar.DAY_OF_MONTH, 27)
                cal.set(calendarField, selectedIndex)
                dayPicker.setCurrentValue(26)
            }

            // correctly set max day for selected month
            val maxday =
                cal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
            Log.d(
                FeatureTag.DATE_PICKER.label,
                "handledatepickerchange:  CalendarField=" + calendarField + " s1=" + s1 + " cal.getTime()=" + cal.getTime() + " maxday=" + maxday
            )
            dayPicker.setMaxValidValue(maxday)
            dayRangeHolder.maxDay = maxday
            dayPicker.requestLayout()
        } else {
            // A day change leaves month and year, and therefore the day range, as they were.
            cal.set(calendarField, selectedIndex)
        }

        // store the final calendar value in model
        // Mended: through setAnswer, so the activity hears of the change and checks the date (the
        // bare field write left Next enabled for a date before today).
        setAnswer(cal.getTime())
    }
}
