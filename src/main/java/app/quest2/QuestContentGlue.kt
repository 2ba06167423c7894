package app.quest2

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import app.ui.composables.InfoBoxData
import app.ui.theme.AppColors
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.privatedata.Gender

/*
 * The question steps set their Compose content by calling these names; each runs the step's
 * content lambda (the decompiled bodies in this package) in the current composition, kind 0 (the
 * themed wrapper around the screen).
 */

@Composable
fun QuestStepContent(fragment: OptionQuestFragment<*>) {
    QuestLambda(fragment, 0).invoke(currentComposer, 0)
}

@Composable
fun QuestStepContent(fragment: SingleChoiceQuestFragment<*>, items: List<*>) {
    QuestStepContent(fragment, items, 0).invoke(currentComposer, 0)
}

@Composable
fun QuestStepContent(fragment: ComposeHostFragment) {
    OnboardingContentLambda(fragment, 0).invoke()
}

@Composable
fun GenderQuestLambda(gender: Gender, fragment: GenderLogoFragment) {
    GenderQuestLambda(gender, fragment, 0).invoke(currentComposer, 0)
}

@Composable
fun SummaryQuestLambda(fragment: ProgressQuestFragment) {
    SummaryQuestLambda(fragment, 0).invoke(currentComposer, 0)
}

@Composable
fun GenderAgeQuestAction(preselectedGender: Gender, preselectedType: AgeCategory, questFragment: ProgressQuestFragment2) {
    GenderAgeQuestAction(preselectedGender, preselectedType, questFragment, 0).invoke(currentComposer, 0)
}

@Composable
fun WorkoutSummaryAction(infoBoxData: InfoBoxData?, countChange: Boolean, owner: NumberPickerFragment) {
    WorkoutSummaryAction(infoBoxData, countChange, owner, 0).invoke(currentComposer, 0)
}

/** The question fragment a content lambda draws for. */
typealias ComposableQuestFragment = QuestFragment

/** The issue options, under the names the issue step and the fitness profile use. */
typealias IssueOption = QuestIssue
typealias BodyIssueOption = QuestIssue

/** The age category picture of the logo step, drawn in [composer] (QuestContentLambda). */
@Suppress("UNUSED_PARAMETER")
fun CategoryImage(gender: Gender, category: AgeCategoryOption, composer: androidx.compose.runtime.Composer, changed: Int) =
    compose.withComposer(composer) { OnboardingQuestScreens.AgeCategoryImage(gender, category) }

/** The recomposition levels of the progression chart, and the goal forecast, under the names
 *  the screens use. */
internal typealias AchievementOption = RecompLevel
typealias GoalProgressData = GoalAchievementData

/** The goal forecast step's fragment, under the name its content lambda uses. */
typealias GoalFragment = QuestFragment

/** WeightSummaryFragment's content: the goal forecast for the start and goal weight, in light text on the dark screen. */
@Composable
fun GoalStepLambda(startWeight: Float, goalWeight: Double, fragment: QuestFragment) {
    CompositionLocalProvider(LocalContentColor provides AppColors.textPrimary) {
        GoalStepLambda(startWeight.toDouble(), goalWeight, fragment, 0).invoke(currentComposer, 0)
    }
}

/** The question that the training days pages report to. */
typealias TrainingDaysHost = QuestMarker

/** The shared unit formatter (DelegatingWrapper kind 4), under the name the old-nutrition step reads. */
var app.network3.DelegatingWrapper.Companion.instance: app.network3.DelegatingWrapper?
    get() = app.network3.DelegatingWrapper.cachedInstance
    set(value) { app.network3.DelegatingWrapper.cachedInstance = value }

/** The formatter's units (weight first, then length), as the old-nutrition step reads them. */
val app.network3.DelegatingWrapper.value: Pair<de.talmeria.common.data.user.WeightUnit, de.talmeria.common.data.user.LengthUnit>
    get() = (delegate as units.UnitSelection).let {
        Pair(it.weightUnit as de.talmeria.common.data.user.WeightUnit, it.lengthUnit as de.talmeria.common.data.user.LengthUnit)
    }
