package app.belvora

import android.view.View
import android.view.ViewGroup

import com.kizitonwose.calendar.view.ViewContainer

import de.pelnomex.tim.mfc.R

/**
 * Month header holder. Its container holds the weekday title views.
 */
class DayTitlesViewHolder(view: View) : ViewContainer(view) {
    val dayTitlesContainer: ViewGroup = view.findViewById(R.id.calendarMonthDayTitles)

    /** The row of weekday titles (DelegatingWrapper's header binder fills it). */
    val titlesRow: ViewGroup get() = dayTitlesContainer
}
