package de.pelnomex.tim.pelnomex.mfc_act.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.callbacks2.LoadingScreenContent
import app.common.MfcBaseActivity
import app.core.AppTaskHandler
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.paywall.Paywall

/**
 * The screen between the end of the onboarding and the paywall: while the first plan is being
 * calculated it shows the loading content (app.callbacks2.LoadingScreenContent) for its fixed time,
 * which then calls [openPaywall].
 */
class FakeLoadingScreen : MfcBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gender = (AppTaskHandler.getInstance().user as User).privateData.gender
        setContent { LoadingScreenContent(gender, this, 0) }
    }

    /** Opens the paywall in place of this screen. */
    fun openPaywall() {
        startActivity(Intent(this, Paywall::class.java))
        finish()
    }
}
