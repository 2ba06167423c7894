/*
 * Single-choice onboarding step for experience level. The choices come from ExperienceLevel and
 * the answer is the start of the chosen ValueSet. A committed choice made during onboarding
 * presets the user's training days and time.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExperienceLevel
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ValueSet

class ExperienceQuestFragment : SingleChoiceFragment() {

    override fun getTitle() = getString(R.string.questExperience_title2)
    override fun getSubtitle(): String? = null

    override fun getSelectedIndex() = answer as Int
    override fun getChoices() = ExperienceLevel.values().map { it.toChoiceElement() }
    override fun toAnswer(choice: ValueSet) = choice.start
    override fun onSelectionChanged(doCommit: Boolean) {
        if (!doCommit) return

        val experience = getSelectedIndex()
        // An id that fromId does not recognise ends the method without writing any presets.
        val experienceData = ExperienceLevel.fromId(experience) ?: return
        if (!onboarding) return
        user.trainData.availableTrainingdays = experienceData.preselectedDays.toByte()
        // The preselected time is multiplied by 60 before it is stored as a Short, so a value of 1
        // is stored as 60.
        user.trainData.availableTrianingtime = (experienceData.preselectedTime * 60).toShort()
        user.trainData.isFlexibleTrainingDays = true
    }
}
