package app.exercises.filter

import android.view.View

/** The selection look of a card (FilterSelectionFragment's) under the name the calendar's rows use. */
object ViewStyles {
    /** The looks: FilterSelectionFragment.SelectionStyle's constants. */
    object SelectionStyle {
        val NONE = FilterSelectionFragment.SelectionStyle.NONE
        val STROKE = FilterSelectionFragment.SelectionStyle.STROKE
        val DASHEDSTROKE = FilterSelectionFragment.SelectionStyle.DASHEDSTROKE
    }

    @JvmStatic
    fun applySelectionStyle(style: FilterSelectionFragment.SelectionStyle, view: View, updateIndicator: Boolean) =
        FilterSelectionFragment.applySelectionStyle(style, view, updateIndicator)
}
