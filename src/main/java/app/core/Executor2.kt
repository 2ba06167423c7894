package app.core

import de.talmeria.common.data.ExerciseCatalogEntry
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ConfirmListener

/**
 * The answer to "remove this exercise?": confirming hands on to the removal (listener); entry is
 * the exercise asked about.
 */
class Executor2(val entry: ExerciseCatalogEntry?, private val listener: ConfirmListener) : ConfirmListener {
    override fun onPositiveClick() = listener.onPositiveClick()

    override fun onNegativeClick() = listener.onNegativeClick()
}
