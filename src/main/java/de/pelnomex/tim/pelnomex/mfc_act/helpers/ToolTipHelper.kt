package de.pelnomex.tim.pelnomex.mfc_act.helpers

/** Where a tooltip of an exercise picture opens, relative to the picture. */
object ToolTipHelper {
    enum class TooltipPosition { START, END, TOP, BOTTOM }
}
