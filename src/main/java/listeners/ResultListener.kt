package listeners

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet

/** Told the choice a single-choice list now has selected. */
interface ResultListener {
    fun onStateChanged(d: ValueSet)
}
