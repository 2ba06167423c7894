package app.changeplan

import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet
import listeners.ResultListener

/** A ResultListener under the name the question fragments implement. */
interface SingleChoiceListener : ResultListener {
    fun onChoiceSelected(valueSet: ValueSet)

    override fun onStateChanged(d: ValueSet) = onChoiceSelected(d)
}
