/*
 * Renders the quest flow's goal step in Compose through one Function2 class whose type field picks
 * the body. Type 0 wraps a new type 1 instance holding the same fragment and numbers. Type 1 reads
 * the fragment's user and shows achievement info or a progression chart. Any other type shows a
 * body image card for a Gender. The constructor decides what the gender field holds, and invoke
 * casts it back by type.
 */
package app.quest2

import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.privatedata.Gender
import app.core.AppTaskHandler
import units.UnitSelection as ListSaver
import app.network3.DelegatingWrapper

class GoalStepLambda : Function2<Any?, Any?, Unit> {

    @JvmField
    val type: Int

    @JvmField
    val weightWholeNumber: Double

    @JvmField
    val bodyImageActualProgress: Double

    /**
     * Holds a GoalFragment from the first constructor or a Gender from the second. A type that
     * doesn't match what it holds makes the cast in invoke throw ClassCastException.
     */
    @JvmField
    val gender: Any

    constructor(weightWholeNumber: Double, bodyImageActualProgress: Double, fragment: GoalFragment, type: Int) {
        this.type = type
        this.weightWholeNumber = weightWholeNumber
        this.bodyImageActualProgress = bodyImageActualProgress
        // The fragment is stored in the untyped gender field, and types 0 and 1 cast it back to
        // GoalFragment.
        this.gender = fragment
    }

    // Always renders the body image card; the passed type is ignored.
    constructor(gender: Gender, weightWholeNumber: Double, bodyImageActualProgress: Double, type: Int) {
        this.type = 2
        this.gender = gender
        this.weightWholeNumber = weightWholeNumber
        this.bodyImageActualProgress = bodyImageActualProgress
    }

    /**
     * Compose passes p1 as the Composer and p2 as the changed bit flags, so both are cast before
     * use.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val fragment = gender as GoalFragment
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed 2 with skipping true jumps to the group end,
                // while changed 0 always renders.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // The content here is a new instance with type 1, so the same fragment and
                    // numbers reach the branch below.
                    kp.e0_2.d(
                        n1.f_2.c(
                            -684392077,
                            GoalStepLambda(weightWholeNumber, bodyImageActualProgress, fragment, 1),
                            composer
                        ),
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val fragment: QuestFragment = gender as GoalFragment
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Unequal values show achievement info and equal ones the chart; a NaN in
                    // either value counts as unequal.
                    if (weightWholeNumber != bodyImageActualProgress) {
                        // Each branch opens its own keyed replace group and closes it before
                        // leaving, so the composer can tell the branches apart.
                        composer.startReplaceGroup(-514287812)
                        // Shared instance, created once from the user's weight and length units.
                        var wrapper = DelegatingWrapper.cachedInstance
                        // Built only when no cached wrapper exists, using kilograms or centimeters
                        // when the user's unit is unset.
                        if (wrapper == null) {
                            val user = AppTaskHandler.getInstance().second as User
                            wrapper = DelegatingWrapper(
                                4,
                                ListSaver(
                                    user.miscData.weightUnit ?: WeightUnit.KILO,
                                    user.miscData.lengthUnit ?: LengthUnit.CENTIMETER
                                )
                            )
                            DelegatingWrapper.cachedInstance = wrapper
                        }
                        val startWeight = fragment.getUser().miscData.startWeight.toDouble()
                        // Passing through Float rounds the goal weight to float precision.
                        val goalWeight = fragment.getUser().currentGoalDetail.goalWeight.toFloat().toDouble()
                        val goalEvent = GoalEventOption.entries.firstOrNull {
                            it.category == fragment.getUser().miscData.onboardingQuests.goalEvent
                        } ?: GoalEventOption.NO
                        val reachGoalUntilDate = fragment.getUser().currentGoalDetail.reachGoalUntilDate
                        val goalDate = fragment.getUser().miscData.onboardingQuests.goalDate
                        val date = fragment.getUser().testValues.date
                        compose.withComposer(composer) { OnboardingQuestScreens.AchievementInfoContent(
                            wrapper,
                            GoalProgressData(startWeight, goalWeight, goalEvent, reachGoalUntilDate, goalDate, date),
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-514551715)
                        compose.withComposer(composer) { OnboardingQuestScreens.ProgressionChartCard(
                            fragment.getUser().privateData.gender,
                            fragment.getUser().calculatedData.fatFreeMassIndex.toDouble(),
                        ) }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This branch has no skip check and renders on every call.
                val selectedGender = gender as Gender
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                val flags = f1.u_2.I(1)
                compose.withComposer(composer) { OnboardingQuestScreens.BodyImageCard(selectedGender, weightWholeNumber, bodyImageActualProgress, flags != 0) }
            }
        }
    }
}
