/*
 * Maps each question shown on the profile pages to its QuestAnswerType and title string, and turns
 * a stored answer into one short line of text. getQuestInfoById finds the entry for a question
 * type. getBeautifulAnswer takes the answer in the form QuestAnswerType.getAnswer returns it and
 * casts it by the entry's id. An answer of another type therefore fails the cast. Answers that are
 * null, empty or out of range come out as the NONE dash.
 */
package app.quest2

import android.content.res.Resources
import app.headers.FullGoal
import app.headers.MuscleFocus
import app.questionnaire.QuestAnswerType
import de.talmeria.common.data.HeightQuestData
import de.talmeria.common.data.OldNutritionSetting
import de.talmeria.common.data.TrainingDaysSelection
import de.talmeria.common.data.User
import de.talmeria.common.data.WeightQuestData
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExperienceLevel
import de.pelnomex.tim.pelnomex.mfc_act.helpers.SplitType
import java.text.DateFormat
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * How a question of the profile pages is listed: its title and its answer as a short text.
 */
enum class QuestInfo(val id: QuestAnswerType, val titleRes: Int) {
    /**
     * Each question type appears in exactly one entry, so the first match that getQuestInfoById
     * finds is the only match.
     */
    FIRST_NAME(QuestAnswerType.FIRST_NAME, R.string.quest_info_first_name),
    GENDER(QuestAnswerType.GENDER, R.string.quest_info_gender),
    BIRTHDAY(QuestAnswerType.BIRTHDAY, R.string.quest_info_birthday),
    HEIGHT(QuestAnswerType.HEIGHT, R.string.quest_info_height),
    STARTWEIGHT(QuestAnswerType.STARTWEIGHT, R.string.quest_info_start_weight),
    BODY_FAT(QuestAnswerType.BODY_FAT, R.string.quest_info_body_fat),
    GOAL(QuestAnswerType.GOAL, R.string.goal),
    TRAINING_TRAININGEXP(QuestAnswerType.TRAINING_TRAININGEXP, R.string.quest_info_experience),
    TRAINING_DAYS(QuestAnswerType.TRAINING_DAYS, R.string.quest_info_training_days),
    TRAINING_TIME(QuestAnswerType.TRAINING_TIME, R.string.quest_info_training_time),
    SPLITS(QuestAnswerType.SPLITS, R.string.quest_info_split),
    EQUIPMENT(QuestAnswerType.EQUIPMENT, R.string.quest_info_equipment),
    MUSCLE_FOCUS(QuestAnswerType.MUSCLE_FOCUS, R.string.quest_info_muscle_focus),
    EXCLUDE_EXERCISES(QuestAnswerType.EXCLUDE_EXERCISES, R.string.quest_info_excluded_exercises),
    NUTRITION_STYLE(QuestAnswerType.NUTRITION_STYLE, R.string.quest_info_nutrition_style),
    TRACK_NUTRITION(QuestAnswerType.TRACK_NUTRITION, R.string.quest_info_track_nutrition),
    ACTIVITY(QuestAnswerType.ACTIVITY, R.string.quest_info_activity),
    STEPS_TRACKING(QuestAnswerType.STEPS_TRACKING, R.string.quest_info_steps_tracking),
    CARB_PREF(QuestAnswerType.CARB_PREF, R.string.questCarbFat_title),
    PROTEIN_PREF(QuestAnswerType.PROTEIN_PREF, R.string.questProt_title),
    OLD_NUTRITION(QuestAnswerType.OLD_NUTRITION, R.string.quest_info_old_nutrition);

    /** The answer as the profile lists it; "-" when there is none. */
    fun getBeautifulAnswer(res: Resources, answer: Any?, user: User): String {
        // Returning early on null means none of the casts below ever sees null.
        if (answer == null) return NONE
        return when (id) {
            // An empty first name is listed as a dash, the same as a missing one.
            QuestAnswerType.FIRST_NAME -> (answer as String).ifEmpty { NONE }
            // Any gender other than Female, including an unknown value, is listed as male.
            QuestAnswerType.GENDER -> res.getString(if (answer == Gender.Female) R.string.quest_answer_female else R.string.quest_answer_male)
            QuestAnswerType.BIRTHDAY -> DateFormat.getDateInstance(DateFormat.MEDIUM).format(answer as Date)
            QuestAnswerType.HEIGHT -> (answer as HeightQuestData).format()
            QuestAnswerType.STARTWEIGHT -> (answer as WeightQuestData).format()
            // A negative estimate means unset. For example, 17.6 is listed as "18 %".
            QuestAnswerType.BODY_FAT -> ((answer as Number).toFloat()).let { if (it < 0) NONE else "${it.roundToInt()} %" }
            QuestAnswerType.GOAL -> {
                val goal = answer as FullGoal
                // A goal with no weekly change counts as 0, which falls in the hold band below.
                val gwg = goal.gwg ?: 0f
                val direction = res.getString(
                    when {
                        // Changes smaller than 0.0001 kg per week count as holding the weight. For
                        // example, -0.5 picks the lose text and 0.25 picks the gain text.
                        abs(gwg) < 0.0001f -> R.string.quest_goal_title_prefix_hold
                        gwg > 0 -> R.string.quest_goal_gain
                        else -> R.string.quest_goal_lose
                    }
                )
                val weight = goal.goalWeight
                // The goal weight is added only when it is positive. It is formatted in the user's
                // weight unit, for example "lose text, 75 kg". Without it only the direction is
                // shown.
                if (weight != null && weight > 0) "$direction, ${WeightQuestData(weight, user.miscData.weightUnit).format()}" else direction
            }
            QuestAnswerType.TRAINING_TRAININGEXP ->
                ExperienceLevel.values().firstOrNull { it.id == answer as Int }?.let { res.getString(it.title) } ?: NONE
            QuestAnswerType.TRAINING_DAYS -> (answer as TrainingDaysSelection).availableTrainingDays.let {
                // A count of 0 or less is treated as unanswered.
                if (it <= 0) NONE else "$it ${res.getString(R.string.quest_training_days_x_per_week)}"
            }
            // The stored value is in seconds and is shown in whole minutes, cut down. For example,
            // the preset 3600 gives "60", and 90 gives "1".
            QuestAnswerType.TRAINING_TIME -> "${(answer as Number).toInt() / 60} ${res.getString(R.string.min)}"
            QuestAnswerType.SPLITS -> SplitType.findById(answer as Int)?.let { res.getString(it.titleRes) } ?: NONE
            QuestAnswerType.EQUIPMENT, QuestAnswerType.EXCLUDE_EXERCISES ->
                res.getString(R.string.quest_answer_x_selected, (answer as List<*>).size)
            QuestAnswerType.MUSCLE_FOCUS -> (answer as MuscleFocus).let {
                res.getString(
                    R.string.quest_answer_x_selected,
                    listOfNotNull(it.prioritizedMuscle1, it.prioritizedMuscle2).size + it.dePrioritizedMuscles.size + it.excludedMuscles.size
                )
            }
            QuestAnswerType.NUTRITION_STYLE -> (answer as List<*>).let {
                res.getString(
                    when {
                        // The list is ordered omnivorous, vegetarian, vegan. Vegan wins over
                        // vegetarian, and anything else is mixed, so [true, false, true] is listed
                        // as vegan.
                        it.getOrNull(2) == true -> R.string.epStyleVegan
                        it.getOrNull(1) == true -> R.string.epStyleVegetarian
                        else -> R.string.epStyleMixed
                    }
                )
            }
            QuestAnswerType.TRACK_NUTRITION, QuestAnswerType.STEPS_TRACKING ->
                res.getString(if (answer as Boolean) R.string.yes else R.string.no)
            // Only the five level codes 10, 13, 15, 17 and 20 have a label. Any other code that
            // the factor maps to is listed as a dash.
            QuestAnswerType.ACTIVITY -> when (ActivityLevelQuestFragment.getActivityLevelForFactor((answer as Number).toFloat())) {
                10 -> res.getString(R.string.activityVeryLow)
                13 -> res.getString(R.string.activityLow)
                15 -> res.getString(R.string.activityModerate)
                17 -> res.getString(R.string.activityHigh)
                20 -> res.getString(R.string.activityVeryHigh)
                else -> NONE
            }
            // The stored preference must equal an option's start value exactly. The preset 5
            // matches an option only if one starts at 5.
            QuestAnswerType.CARB_PREF -> CarbFatQuestStep.CARB_FAT_OPTIONS.firstOrNull { it.start == (answer as Number).toInt() }
                ?.let { res.getString(it.middle) } ?: NONE
            // The factor is multiplied by 4 and cut down before matching. For example, the preset
            // 0.5 looks for an option starting at 2.
            QuestAnswerType.PROTEIN_PREF -> ProteinQuestStep.PROTEIN_OPTIONS.firstOrNull { it.start == ((answer as Number).toFloat() * 4).toInt() }
                ?.let { res.getString(it.middle) } ?: NONE
            QuestAnswerType.OLD_NUTRITION -> (answer as OldNutritionSetting).let {
                // The three start macros are listed in the order protein, carbs, fat, each in
                // grams.
                if (it.hasTrackedNutrition) "${res.getString(R.string.yes)}: ${it.protein} g / ${it.carbs} g / ${it.fat} g"
                else res.getString(R.string.no)
            }
            else -> answer.toString()
        }
    }

    companion object {
        private const val NONE = "-"

        @JvmStatic
        fun getQuestInfoById(id: QuestAnswerType?): QuestInfo? = entries.firstOrNull { it.id == id }
    }
}
