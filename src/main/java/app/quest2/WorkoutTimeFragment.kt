/*
 * Supplies the workout-time options to OptionQuestFragment. Each option's category is its stored
 * answer, and the preselected entry is the first whose category equals answer, or none.
 */
package app.quest2

import de.pelnomex.tim.mfc.R
import app.ui.composables.ListItem
import java.io.Serializable

class WorkoutTimeFragment : OptionQuestFragment<WorkoutTimeOption>() {
    override fun getOptions() = WorkoutTimeOption.entries
    override fun getTitleRes() = R.string.quest_workout_time_title

    override fun findSelectedOption(): WorkoutTimeOption? =
        WorkoutTimeOption.entries.find { it.category == answer }

    /**
     * Builds the list item from the option's text and emoji plus a third ListItem argument of 5.
     */
    override fun toListItem(option: WorkoutTimeOption) =
        ListItem(option.text, option.emoji, 5)
    override fun toAnswer(option: WorkoutTimeOption): Serializable = option.category
}
