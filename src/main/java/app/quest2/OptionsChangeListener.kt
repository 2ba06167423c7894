/*
 * Relays the fixed/flexible toggle to TrainingDaysQuest: it sets flexible, shows the matching
 * pager page (1 for fixed days) and saves the selection.
 */
package app.quest2

import de.pelnomex.tim.pelnomex.mfc_act.helpers.BooleanCallback

class OptionsChangeListener(
    private val trainingDaysQuest: TrainingDaysQuest
): BooleanCallback {
    override fun onChanged(fixedDays: Boolean) {
        trainingDaysQuest.flexible = !fixedDays
        trainingDaysQuest.contentPager.setCurrentItem(if(fixedDays) 1 else 0, true)
        trainingDaysQuest.saveSelection()
    }
}
