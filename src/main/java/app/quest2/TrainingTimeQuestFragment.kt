/*
 * Number-picker quest step for training time. The displayed values are minutes, and the title
 * depends on whether the step runs during onboarding.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import java.io.Serializable

// Picker indices are 5-minute steps; the answer is stored in seconds.
class TrainingTimeQuestFragment : IndexedChoiceFragment() {
    override val visibleItemCount: Int = 6
    /**
     * Converts seconds to minutes, clamps to 30..210, then turns the result into an index. For
     * example, 3600 s becomes 60 min and index 12, while 0 s clamps to 30 and index 6.
     */
    override fun getSelectedIndex(): Int = (answer as Int / 60).coerceIn(30, 210) / 5
    override fun getUnitLabel(): String =
        getString(R.string.min)

    /**
     * Integer division drops the remainder: "47" gives 9, and text that is not a number gives 0.
     */
    override fun parseValue(vale: String) = (vale.toIntOrNull() ?: 0) / 5
    override fun formatValue(index: Int) = (index * 5).toString()
    /**
     * Index 12 times 300 gives 3600 s, the inverse of getSelectedIndex.
     */
    override fun answerAt(index: Int): Serializable = index * 300

    /** 30 to 210 minutes, in 5-minute steps. */
    override fun getMinValue(): Int = 6
    override fun getMaxValue(): Int = 42

    override fun getTitleText(): String = getString(if (onboarding) R.string.questTrainingTime_title2 else R.string.questTrainingTime_title)
    override fun getLayoutResId() = R.layout.fragment_quest_numbpicker_centered
    override val pickerWidth get() = 42
}
