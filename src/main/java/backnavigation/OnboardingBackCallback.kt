package backnavigation

import androidx.activity.OnBackPressedCallback
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity

/**
 * The system back action of a screen, routed to the screen's own back handling; kind 8 is the
 * onboarding questionnaire (the same handling as its on-screen back button).
 */
class OnboardingBackCallback(val kind: Int, val target: Any) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            8 -> (target as OnboardingActivity).handleBackPress()
        }
    }
}
