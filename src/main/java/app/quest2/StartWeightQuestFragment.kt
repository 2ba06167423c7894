package app.quest2

import de.pelnomex.tim.mfc.R

/** The start weight question (QuestAnswerType.STARTWEIGHT). */
class StartWeightQuestFragment : WeightQuestFragment() {
    override fun getQuestTitle(): String = getString(R.string.quest_start_weight_title)
}
