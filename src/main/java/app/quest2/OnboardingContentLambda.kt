/*
 * A composable callable chosen by index. WEIGHT_GOAL wraps, in a ScreenContainer, a nested
 * instance with FITNESS_LEVEL. Every other index draws BodyShapeTitle from the user's body shape,
 * gender and gain goal. A DelegatingWrapper built from the user's weight and length units is kept
 * in a shared static slot and reused on later calls.
 */
package app.quest2

import androidx.compose.runtime.Composable
import app.network3.DelegatingWrapper
import de.talmeria.common.data.User
import de.talmeria.common.data.user.LengthUnit
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.common.data.user.onboardingQuest.enums.BodyShape
import app.core.AppTaskHandler
import ui.ComposableHelper
import units.UnitSelection as ListSaver

class OnboardingContentLambda internal constructor(
    private val fragment: ComposeHostFragment,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        when (index) {
            // Both indices end in BodyShapeTitle; WEIGHT_GOAL only adds the ScreenContainer around
            // it.
            WEIGHT_GOAL -> ComposableHelper.ScreenContainer {
                OnboardingContentLambda(
                    fragment,
                    FITNESS_LEVEL
                ).invoke()
            }
            else -> {
                // Built only when the shared slot is empty; after that, these lines do not read
                // the user's units again.
                var cached = DelegatingWrapper.cachedInstance
                if (cached == null) {
                    val currentUser: User = AppTaskHandler.getInstance().getUser()
                    val unit: WeightUnit? = currentUser.getMiscData().getWeightUnit()
                    val unit2: LengthUnit? =
                        currentUser.getMiscData().getLengthUnit()

                    // Missing units default to kilograms and centimeters.
                    val weightUnit = unit ?: WeightUnit.KILO
                    val lengthUnit = unit2 ?: LengthUnit.CENTIMETER

                    val units = ListSaver(weightUnit, lengthUnit)
                    cached = DelegatingWrapper(4, units)
                    DelegatingWrapper.cachedInstance = cached
                }
                val bodyShape = fragment.user.miscData.onboardingQuests.bodyShape
                val wantsToGain: Boolean = fragment.user.getCurrentGoalDetail().getWantsToGain()
                // A user with no stored body shape is shown as AVERAGE.
                val bodyShape1 = bodyShape ?: BodyShape.AVERAGE
                OnboardingQuestScreens.BodyShapeTitle(
                    cached, fragment.user.privateData.gender,
                    bodyShape1, wantsToGain
                )
            }
        }
    }

    companion object {
        private const val FITNESS_LEVEL = 1
        private const val WEIGHT_GOAL = 0
    }
}
