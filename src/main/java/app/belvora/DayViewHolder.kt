/*
 * Looks up the views of one calendar day cell once, when the cell is created, so each later bind
 * can reuse them without another id lookup.
 */
package app.belvora

import android.view.View
import android.widget.TextView

import com.kizitonwose.calendar.view.ViewContainer

import de.pelnomex.tim.mfc.R

class DayViewHolder(view: View) : ViewContainer(view) {
    val dayNameView: TextView = view.findViewById(R.id.calendarDayName)
    val dayTextView: TextView = view.findViewById(R.id.calendarDayText)
    val daySpacer: View = view.findViewById(R.id.calendarDaySpacer)
    val dayIndicator: View = view.findViewById(R.id.calendarDayIndicator)
    val daySelectionIndicator: View = view.findViewById(R.id.calendarDaySelectionIndicator)
}
