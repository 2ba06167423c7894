package de.pelnomex.tim.pelnomex.mfc_act.onboarding

import androidx.appcompat.app.AppCompatActivity
import app.AppUtils

/**
 * The plan overview after the questionnaire (the paywall opens it by name; its content is
 * app.callbacks2.PlanOverviewContent): startOnboarding() goes back into the questionnaire
 * (FunctionDispatcher id 26), id 27 goes on to the paywall.
 */
class PlanOverviewActivity : AppCompatActivity() {
    fun startOnboarding() {
        AppUtils.startOnboarding(this)
    }

    companion object {
        /** The content's default-value marker (PlanOverviewContent reads it). */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
