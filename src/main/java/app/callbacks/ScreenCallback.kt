package app.callbacks

import android.content.Intent
import app.core.AppTaskHandler
import de.pelnomex.tim.pelnomex.mfc_act.onboarding.OnboardingActivity
import de.pelnomex.tim.pelnomex.ui.OnBoardingWelcomeScreen
import de.talmeria.common.data.User
import de.talmeria.common.data.user.privatedata.Gender

/**
 * One-argument screen callbacks picked by kind. Kind 1 is the welcome screen's gender pick: the
 * gender goes into the stored user and the questionnaire opens at its first question.
 */
class ScreenCallback(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            1 -> {
                val screen = target as OnBoardingWelcomeScreen
                val user = AppTaskHandler.getInstance().second as User
                user.privateData.gender = argument as Gender
                app.AppUtils.saveUser(user)
                screen.startActivity(Intent(screen, OnboardingActivity::class.java))
            }
            else -> throw IllegalStateException("no screen callback of kind $kind")
        }
        return Unit
    }
}
