package app.lambdas

import app.callbacks2.OnboardingDialogFragment
import app.core.AppTaskHandler
import de.talmeria.common.data.User

/**
 * A callback of the onboarding screens, kind picks it: 24 is the e-mail consent page's answer (the
 * user's consent is stored and the dialog closes, which goes on with the onboarding).
 */
class onboardingcallbacks(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val dialog = target as OnboardingDialogFragment
        (AppTaskHandler.getInstance().second as User).accountdata.emailConsent = value as Boolean
        dialog.dismiss()
        return Unit
    }
}
