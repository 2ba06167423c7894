/*
 * Asks how confident the user is of reaching their goal, with a title that embeds the goal weight
 * and deadline; each ConfidenceChoice is shown by emoji and title and stored by its category.
 */
package app.quest2

import android.icu.util.Calendar
import android.text.format.DateFormat
import androidx.annotation.StringRes
import app.core.AppTaskHandler
import units.UnitSelection as UnitPreferences
import app.ui.composables.OptionListItem
import app.network3.DelegatingWrapper as UserTestValuesFormatter
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R
import java.io.Serializable
import java.util.Locale

class GoalConfidenceQuest : OptionQuestFragment<ConfidenceChoice>() {
    // Shared formatter, created once from the user's unit settings
    val unitFormatter: UserTestValuesFormatter =
        UserTestValuesFormatter.cachedInstance ?: run {
            val user: User = AppTaskHandler.getInstance().user
            UserTestValuesFormatter(
                4,
                UnitPreferences(
                    user.miscData.weightUnit ?: WeightUnit.KILO,
                    user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                )
            ).also { UserTestValuesFormatter.cachedInstance = it }
        }

    override fun getTitle() = getString(
        R.string.quest_goal_confidence_title,
        unitFormatter.formatWeight(user2.currentGoalDetail.goalWeight, true),
        user2.currentGoalDetail.reachGoalUntilDate!!.let { deadline ->
            val year = Calendar.getInstance().let {
                it.time = deadline
                it.get(Calendar.YEAR)
            }
            // A deadline in the same year as the test values date is shown as day and month only,
            // otherwise with the year as well; getBestDateTimePattern orders the fields for the
            // default locale.
            when (Calendar.getInstance().let { it.time = user2.testValues.date; it }
                .get(Calendar.YEAR)) {
                year -> DateFormat.format(
                    DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        "ddMMMM"
                    ), deadline
                ).toString()

                else -> DateFormat.format(
                    DateFormat.getBestDateTimePattern(
                        Locale.getDefault(),
                        "ddMMMMyyyy"
                    ), deadline
                ).toString()
            }
        }
    )

    /**
     * -1 names no string resource; the title text comes from getTitle above.
     */
    @StringRes
    override fun getTitleRes() = -1

    override fun getOptions(): List<ConfidenceChoice> = ConfidenceChoice.entries

    override fun findSelectedOption(): ConfidenceChoice? {
        // Returns null when the stored answer matches no entry's category.
        return ConfidenceChoice.entries.find { it.category == answer }
    }

    override fun toAnswer(option: ConfidenceChoice): Serializable {
        return option.category
    }

    override fun toListItem(option: ConfidenceChoice): OptionListItem {
        return OptionListItem(
            emoji = option.emoji,
            text1 = option.title
        )
    }
}
