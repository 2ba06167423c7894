/*
 * Handles the goal-weight question on top of WeightQuestFragment: onCreate prefills the picker,
 * and showRecommendation turns the entered weight into an info box. The box warns about
 * underweight when the entered weight is below BMI 18.5 for the user's height. Otherwise it shows
 * a category chosen from the percent change against the user's start weight. Either way, the
 * result is handed to NumberPickerFragment.bindPickerQuietly.
 */
package app.quest2

import android.os.Bundle

import app.dispatch.Size2
import math.MathUtils
import app.network3.DelegatingWrapper
import app.questionnaire.QuestAnswerType
import app.ui.composables.InfoBoxData
import units.UnitSelection as ListSaver
import ui.animation.AnimationDurations

import de.talmeria.common.data.WeightQuestData
import de.talmeria.common.data.user.WeightUnit
import de.pelnomex.tim.mfc.R

import java.util.Locale

import kotlin.math.abs
import kotlin.math.pow

class GoalWeightQuest : WeightQuestFragment() {
    override fun getQuestTitle(): String {
        return getString(R.string.quest_goal_weight_title)
    }

    override fun showRecommendation() {
        val initialWeight: Double = getUser2().miscData.startWeight.toDouble()
        // Rounded to a whole percent; 68 against a start of 80 gives 100 × (0.85 − 1) = −15.
        val percentDifference: Int = MathUtils.roundToInt(100 * (weight / initialWeight - 1))
        val infoBoxData: InfoBoxData

        if (weight / (getUser2().privateData.height / 100.0).pow(2.0) < 18.5) {

            // Built fresh from the quest's weightUnit and the user's length unit instead of using
            // the cached formatter.
            val goalFormatter = DelegatingWrapper(
                4, ListSaver(
                    weightUnit, getUser2().miscData.lengthUnit
                )
            )
            // The suggested range is the weight at BMI 18.5 to 25 for the user's height, which is
            // 59.94 to 81 at 180 cm.
            val localWeightMinimum = 18.5 * (getUser2().privateData.height / 100.0).pow(2.0)
            val localWeightMaximum = 25 * (getUser2().privateData.height / 100.0).pow(2.0)

            val strNumColorWeightMinimum = goalFormatter.formatWeightDecimal(localWeightMinimum, true)
            val strNumColorWeightMaximum = goalFormatter.formatWeightDecimal(localWeightMaximum, true)

            infoBoxData = InfoBoxData(
                R.string.emoji_warning_sign,
                getString(R.string.quest_goal_underweight_title),
                getString(R.string.quest_goal_underweight_description, strNumColorWeightMinimum , strNumColorWeightMaximum),
                Size2(AnimationDurations.LONG)
            )

        } else {
            // The bands leave no gaps over whole percentages. −20 or less is challenging, −19 to
            // −10 benefits, −9 to −5 realistic, −4 to −1 simple, 0 hold, 1 to 4 simple, 5 to 9
            // realistic, and 10 or more challenging. From −4 upward every band reuses the
            // gain_hold description.
            val goalCategoryData: Triple<Int, Int, String> = when {
                percentDifference <= -20 -> Triple(
                    R.string.emoji_flexedBiceps,
                    R.string.quest_goal_title_prefix_challenging,
                    getString(R.string.quest_goal_description_lose_challenging)
                )
                -19 <= percentDifference && percentDifference < -9 -> Triple(
                    R.string.emoji_heart_green,
                    R.string.quest_goal_title_prefix_benefits,
                    getString(R.string.quest_goal_description_lose_benefits)
                )
                -9 <= percentDifference && percentDifference < -4 -> Triple(
                    R.string.emoji_okay_sign,
                    R.string.quest_goal_title_prefix_realistic,
                    getString(
                        R.string.quest_goal_description_lose_realistic,
                        (when (weightUnit) {
                            // The realistic-loss text gets a fixed amount in the selected unit, 4
                            // for kilograms or 9 for pounds, followed by the unit's notation.
                            WeightUnit.KILO -> 4
                            WeightUnit.POUND -> 9
                        }).toString() + " " + weightUnit.notation
                    )
                )
                -4 <= percentDifference && percentDifference < 0 -> Triple(
                    R.string.emoji_trophy,
                    R.string.quest_goal_title_prefix_simple,
                    getString(R.string.quest_goal_description_gain_hold)
                )
                percentDifference.equals(0) -> Triple(
                    R.string.emoji_trophy,
                    R.string.quest_goal_title_prefix_hold,
                    getString(R.string.quest_goal_description_gain_hold)
                )
                1 <= percentDifference && percentDifference < 5 -> Triple(
                    R.string.emoji_trophy,
                    R.string.quest_goal_title_prefix_simple,
                    getString(R.string.quest_goal_description_gain_hold)
                )
                5 <= percentDifference && percentDifference < 10 -> Triple(
                    R.string.emoji_okay_sign,
                    R.string.quest_goal_title_prefix_realistic,
                    getString(R.string.quest_goal_description_gain_hold)
                )
                else -> Triple(
                    R.string.emoji_flexedBiceps,
                    R.string.quest_goal_title_prefix_challenging,
                    getString(R.string.quest_goal_description_gain_hold)
                )
            }
            val emoji = goalCategoryData.first
            val title = goalCategoryData.second
            val text = goalCategoryData.third
            val percentageString = "${abs(percentDifference)}%"
            // There is no suffix at exactly 0%. Otherwise the gain or lose suffix takes the
            // absolute percentage, so −15 yields the uppercased prefix, ": ", and the lose suffix
            // with 15%.
            val changeTitle: String? = when {
                percentDifference.equals(0) -> null
                percentDifference > 0 -> getString(R.string.quest_goal_title_suffix_gain, percentageString)
                else -> getString(R.string.quest_goal_title_suffix_lose, percentageString)
            }

            // suffix is not null if not zero percent
            val suffixLabel = if (changeTitle != null) ": $changeTitle" else ""
            // Locale.ROOT keeps the uppercasing independent of the device language.
            val titleLabel = getString(title).uppercase(
                Locale.ROOT
            ) + suffixLabel
            infoBoxData = InfoBoxData(emoji, titleLabel, text, Size2(AnimationDurations.SHORT))
        }

        NumberPickerFragment.bindPickerQuietly(this, infoBoxData)
    }

    /**
     * If the stored goal is missing or outside 40 to 300 kg inclusive, the start weight is
     * applied, but only if it lies in that same range; otherwise nothing is applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val goalAnswer = QuestAnswerType.GOAL_WEIGHT.getAnswer(user2) as WeightQuestData?

        if (goalAnswer == null || goalAnswer.weightKg < 40.0 || goalAnswer.weightKg > 300.0) {
            val startAnswer = QuestAnswerType.STARTWEIGHT.getAnswer(user2) as WeightQuestData?
            if (startAnswer != null && startAnswer.weightKg >= 40.0 && startAnswer.weightKg <= 300.0) {
                applyWeight(startAnswer.weightKg)
            }
        }
    }
}
