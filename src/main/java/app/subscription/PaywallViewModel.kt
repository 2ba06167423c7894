/*
 * Holds the paywall's screen state, mostly as observable values that start empty or false.
 * PaywallAction fills in the offers, the selection, readiness, the free trial and restore state.
 * selectedOffer starts as a new PackageOption, which the main button treats as no offer chosen.
 */
package app.subscription

import analytics.onboarding.AppArea
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import de.talmeria.common.data.user.onboardingQuest.enums.TargetBody
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalType
import paywall.PackageOption
import state.ComposeFloatLimit
import state.ComposeIntLimit
import state.ObservableValue
import state.viewModelFlow
import kotlin.properties.Delegates

class PaywallViewModel : ViewModel() {
    val ffmiStore: ComposeFloatLimit = ComposeFloatLimit(0f)
    val kfaStore: ComposeFloatLimit = ComposeFloatLimit(0f)
    lateinit var gender: Gender
    var targetBody: TargetBody? = null
    var defaultOffer: PackageOption? = null
    var offers: ArrayList<PackageOption>? = null
    val paywallType: ObservableValue<AppArea> = viewModelFlow(AppArea.ONBOARDING)
    val offersAvailable: ObservableValue<Boolean> = viewModelFlow(false)
    /**
     * Reading kfa or ffmi before it is assigned throws IllegalStateException.
     */
    var kfa: Int by Delegates.notNull()
    var ffmi: Int by Delegates.notNull()
    /**
     * Holds the best option's free trial day count once offerings are applied.
     */
    val kfaDelegateState: ComposeIntLimit = ComposeIntLimit(0)
    val freeTrialEnabled: ObservableValue<Boolean> =
        viewModelFlow(false)

    val ready: ObservableValue<Boolean> = viewModelFlow(false)
    val restoring: ObservableValue<Boolean> = viewModelFlow(false)
    val goal: ObservableValue<GoalType> = viewModelFlow(GoalType.RECOMP)

    /** The paywall sheet's offset; the close request sets it back to 0 when it offers the free trial. */
    var offset: Float by androidx.compose.runtime.mutableFloatStateOf(0f)

    fun isFreeTrialEnabled(): Boolean = freeTrialEnabled.value

    fun isOffersAvailable(): Boolean = offersAvailable.value


    /**
     * Stays at the empty PackageOption until offerings set the best option.
     */
    val selectedOffer: ObservableValue<PackageOption> = viewModelFlow(PackageOption())
    /**
     * Called with true when a restore starts and with false when it ends.
     */
    fun setRestoring(isEnable: Boolean){
        this.restoring.value = isEnable
    }

}
