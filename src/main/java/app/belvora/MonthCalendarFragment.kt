/*
 * Shows a month calendar, a toolbar with a fixed-width month title and previous and next buttons,
 * a three-column month stats grid, and a list of the selected day's trainings. The calendar's
 * months run from six months before the user's first-login month to one month past the current
 * month. onCreateView builds each section around a holder object, then reapplies any earlier
 * selection or pending date. selectDay is the one path that changes the selection: it refreshes
 * the old and new day cells, writes the day's title label and reloads the day's training list. The
 * selection fields belong to the fragment instance, so they outlive a recreated view.
 */
package app.belvora

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.clicks.ActionClickListener

import math.MathUtils

import com.google.android.gms.internal.measurement.h5_2
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.CalendarView

import de.talmeria.common.data.User
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OverlayToolbarViews

import app.core.AppTaskHandler

import gj.TitleBarController

import app.network2.ServerConfig

import app.ui.dispatch.DispatchLambda

import java.time.LocalDate
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale

import app.util4.CommonUtils

import analytics.onboarding.MixpanelHelpers

import app.tracking.BottomNavTab

import app.network3.DelegatingWrapper

import qa.SortComparator

import s7.CalendarHolder

import app.glue.MixedHandler

import app.onboarding4.EdgeToEdgeUtils

import app.calmevia.MonthStatsAdapter

class MonthCalendarFragment : Fragment(R.layout.fragment_mdcalendar_month) {
    /**
     * Every lateinit holder here is assigned in onCreateView; selectDay reads calendarView and
     * trainingsView, so it must not run before both are set, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarView: CalendarView
    lateinit var titleBinder: CalendarHolder
    lateinit var calendarState: CalendarHolder
    lateinit var toolbar: OverlayToolbarViews
    lateinit var trainingsView: TitleBarController
    lateinit var statsBinder: CalendarHolder
    /**
     * selectedDay and pendingDate live on the fragment, not on the view, so onCreateView reapplies
     * both at its end; pendingDate is used once and then cleared.
     */
    var selectedDay: CalendarDay? = null
    var pendingDate: LocalDate? = null
    /**
     * Set after the first scroll to today, so a later view creation on the same instance skips
     * that scroll.
     */
    var scrolledToToday = false

    /** The holders under the names the month scroll listener reads (DispatchLambda kind 26). */
    val titleView: CalendarHolder get() = titleBinder
    val statsView: CalendarHolder get() = statsBinder
    val calendarController: CalendarHolder get() = calendarState

    /**
     * selectedDay is updated before either notify call, so both the old and the new cell rebind
     * against the new selection; the old cell is notified only when there was one.
     */
    fun selectDay(day: CalendarDay) {
        val oldDay = selectedDay
        selectedDay = day
        if (oldDay != null) calendarView.notifyDayChanged(oldDay)
        calendarView.notifyDayChanged(day)

        // atStartOfDay().toLocalDate() gives back the same date; dayStart and dayEnd are that date
        // and the next one as epoch millis from MathUtils.
        val date = day.date.atStartOfDay().toLocalDate()
        val dayStart = MathUtils.toEpochMillis(date)
        val activity = trainingsView.activity as FragmentActivity
        // The start of the next calendar day. The end bound is exclusive, so an instant exactly
        // at the next midnight belongs to the next day.
        val dayEnd = MathUtils.toEpochMillis(date.plusDays(1))
        val testTime = (trainingsView.user as User).testValues.date.time
        // the label is added when the user's test date falls on the selected day
        val isToday = dayStart <= testTime && testTime < dayEnd
        val titleView = trainingsView.titleView as TextView
        val title = SpannableStringBuilder()
        // The pattern skeleton lets the locale choose the order and separators for day, short
        // month and year; the span below colours only the appended today suffix.
        title.append(DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMyyyy"), Date(dayStart)).toString())
        if (isToday) {
            val span = ForegroundColorSpan(activity.resources.getColor(R.color.textColorSecondary))
            val start = title.length
            title.append(" (" + activity.getString(R.string.today) + ")")
            title.setSpan(span, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        titleView.text = SpannedString(title)
        val provider = trainingsView.provider as MixedHandler
        // This is the same end-exclusive one-day range as the label check above.
        val items = provider.buildTrainingDaySummaries(dayStart until dayEnd).sortedWith(SortComparator(4))
        // The sorted list is stored on both the controller and the adapter, and because the whole
        // list is replaced, notifyDataSetChanged redraws every row.
        trainingsView.items = items
        val adapter = trainingsView.adapter as TrainingDaysAdapter
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MixpanelHelpers.trackSimpleEvent("open_calendar")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // super inflates the layout passed to the Fragment constructor, so the result is non-null
        // here and the !! does not throw.
        val layout = super.onCreateView(inflater, container, savedInstanceState)!!

        CommonUtils.configureToolbar(requireActivity(), "", BottomNavTab.TRAINING, R.id.navd_training, 9, false)

        val calendarView = layout.findViewById<CalendarView>(R.id.calendarMonth)
        this.calendarView = calendarView
        // first must already hold a User when it is read on the next line, or the cast throws;
        // second points back to this fragment.
        val calendarState = CalendarHolder(5)
        calendarState.second = this
        val firstLogin = (calendarState.first as User).accountdata.firstLogin.toInstant().atZone(ServerConfig.zone).toLocalDate()
        // startMonth is six months before the month that h5_2.t returns for the first-login date;
        // for example, March 2023 minus six months is September 2022.
        val startMonth = h5_2.t(firstLogin).minusMonths(6)
        calendarState.third = startMonth
        val endMonth = YearMonth.now().plusMonths(1)
        calendarState.fourth = endMonth
        calendarView.dayBinder = CalendarDayBinder(this)
        calendarView.monthHeaderBinder = DelegatingWrapper(16, h5_2.k())
        // The calendar takes a plain function, so the DispatchLambda is wrapped in a lambda; it
        // receives calendarState, which holds the month bounds set above.
        val monthScrollListener = DispatchLambda(26, calendarState); calendarView.monthScrollListener = { monthScrollListener(it) }
        // month range, scroll listener, layout manager and adapter of the calendar
        val daysOfWeek = h5_2.k()
        // Throws IllegalStateException before setup when start is after end. Since start is the
        // first-login month minus six and end is the current month plus one, this happens only if
        // the first-login month is more than seven months after the current month.
        check(startMonth <= endMonth) { "start: $startMonth is greater than end: $endMonth" }
        calendarView.setup(startMonth, endMonth, daysOfWeek)
        // Assigned only after setup has succeeded.
        this.calendarState = calendarState

        val scrolledToToday = this.scrolledToToday
        if (!scrolledToToday) {
            val today = LocalDate.now()
            calendarView.scrollToMonth(h5_2.t(today))
            this.scrolledToToday = true
        }

        val toolbar = OverlayToolbarViews(layout)
        this.toolbar = toolbar
        toolbar.navigationIconRes = R.drawable.ic_baseline_close_24
        toolbar.setNavigationListener(ActionClickListener(29, this))

        // Inflated with attachToRoot false and added to the custom container further down, after
        // that container has been made visible.
        val titleLayout = inflater.inflate(R.layout.view_calendar_month_title, toolbar.customContainer as ViewGroup, false)
        val titleBinder = CalendarHolder()
        titleBinder.first = this
        val titleView = titleLayout.findViewById<TextView>(R.id.calendarMonthTitle)
        titleBinder.second = titleView
        val nextButton = titleLayout.findViewById<View>(R.id.calendarMonthNext)
        titleBinder.third = nextButton
        val previousButton = titleLayout.findViewById<View>(R.id.calendarMonthPrevious)
        titleBinder.fourth = previousButton
        // Previous uses kind 0 and next uses kind 1; both share titleBinder, which holds the
        // fragment, the title view and the two buttons.
        previousButton.setOnClickListener(MonthButtonClickListener(titleBinder, 0))
        nextButton.setOnClickListener(MonthButtonClickListener(titleBinder, 1))
        // Finds the longest full month name in the default locale, keeping the first one on ties.
        // The title width is fixed to that name plus a four-digit year so the toolbar does not
        // shift as the months change; in English this measures "September 9999".
        var longestMonthName = ""
        for (month in Month.values()) {
            val displayName = month.getDisplayName(TextStyle.FULL, Locale.getDefault())
            if (displayName.length > longestMonthName.length) {
                longestMonthName = displayName
            }
        }
        val longestSupportedMonthName = longestMonthName + " 9999"
        // measureText uses the title's own paint, so the font and size match what is drawn; the
        // float width is truncated to an int.
        val longestSupportedMonthLabelWidth = titleView.paint.measureText(longestSupportedMonthName).toInt()
        titleView.layoutParams.width = longestSupportedMonthLabelWidth
        titleView.requestLayout()
        this.titleBinder = titleBinder

        // The plain title and the subtitle are cleared so that only the custom month title shows.
        toolbar.setTitle(null)
        (toolbar.subtitleView as TextView).visibility = View.GONE
        val customContainer = toolbar.customContainer as ViewGroup
        customContainer.visibility = View.VISIBLE
        customContainer.addView(titleLayout)

        val context = requireContext()
        val statsRecycler = layout.findViewById<RecyclerView>(R.id.calendarStatsContent)
        val currentMonth = YearMonth.now()
        // statsBinder holds the context, the current month and the adapter; update() is called
        // only after the adapter and the grid layout are attached.
        val statsBinder = CalendarHolder()
        statsBinder.first = context
        statsBinder.second = currentMonth
        val statsAdapter = MonthStatsAdapter(emptyList(), true)
        statsBinder.fourth = statsAdapter
        statsRecycler.adapter = statsAdapter
        statsRecycler.layoutManager = GridLayoutManager(context, 3)
        statsBinder.update()
        this.statsBinder = statsBinder

        val activity = requireActivity()
        // The trainings controller gathers the fragment, the activity, the current user, its
        // trainData and a MixedHandler provider; both selectDay and TrainingDaysAdapter read these
        // fields.
        val trainingsView = TitleBarController()
        trainingsView.fragment = this
        trainingsView.activity = activity
        val user = AppTaskHandler.getInstance().second as User
        trainingsView.user = user
        trainingsView.trainData = user.trainData
        trainingsView.provider = MixedHandler(activity, 13)
        val trainingsRoot = layout.findViewById<ViewGroup>(R.id.calendarTrainingsRoot)
        trainingsView.titleView = trainingsRoot.findViewById<TextView>(R.id.calendarTrainingsTitle)
        val trainingsRecycler = trainingsRoot.findViewById<RecyclerView>(R.id.calendarTrainingsContent)
        // The adapter is built before trainingsView.adapter is set and then given the same empty
        // list, so the section stays blank until a day is selected.
        val trainingsAdapter = TrainingDaysAdapter(activity, trainingsView)
        trainingsView.adapter = trainingsAdapter
        trainingsView.items = emptyList<Any>()
        trainingsRecycler.adapter = trainingsAdapter
        trainingsRecycler.layoutManager = LinearLayoutManager(activity)
        trainingsAdapter.items = trainingsView.items as List<Any>
        trainingsAdapter.notifyDataSetChanged()
        // Must be assigned before the selection restore below, because selectDay reads
        // trainingsView.
        this.trainingsView = trainingsView

        // A kept selection is reapplied first; a pending date then overrides it, wrapped as a
        // MonthDate day and cleared so it takes effect only once.
        this.selectedDay?.let { selectDay(it) }
        this.pendingDate?.let {
            selectDay(CalendarDay(it, DayPosition.MonthDate))
            this.pendingDate = null
        }

        EdgeToEdgeUtils.applyInsetsListener(layout, listOf(layout.findViewById<View>(R.id.calendarContent)), listOf(layout.findViewById<View>(R.id.calendarScroll)))

        return layout
    }
}
