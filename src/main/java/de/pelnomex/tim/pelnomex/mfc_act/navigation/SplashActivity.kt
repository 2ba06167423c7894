/*
 * Shows the splash layout, syncs purchase attributes, and then hands off to NavigationHelper,
 * passing whether the launching intent is a login deep link. Exceptions from either step are
 * logged and reported, so onCreate does not throw.
 */
package de.pelnomex.tim.pelnomex.mfc_act.navigation

import analytics.json.FeatureTag
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.data.misc.NavigationHelper
import app.purchases.RevenueCatFacade
import app.common.MfcBaseActivity
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import reporting.ErrorReporter
import app.onboarding3.NavRoute

open class SplashActivity : MfcBaseActivity() {

    private val logTag = FeatureTag.AS_TRACKING.label

    /**
     * Returns true only for an ACTION_VIEW intent whose URI path exactly equals NavRoute.LOGIN's
     * path. Any other action, missing data or unknown path gives null, and so false.
     */
    fun isLoginDeepLink(): Boolean {
        val path = intent
            ?.takeIf { it.action == Intent.ACTION_VIEW }
            ?.data
            ?.path
            ?.let { logPath ->
                val navRoute = NavRoute.entries.firstOrNull { it.path == logPath }
                Log.d(FeatureTag.DEEP_LINKS.label, "Received path '$logPath' -> result: $navRoute")
                navRoute
            }
        return path == NavRoute.LOGIN
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        Log.w(logTag, "SplashActivity onCreate started")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mdsplash)

        try {
            // The inner try lets navigation still run when the attribute sync throws.
            try {
                RevenueCatFacade.syncAttributes(this)
            } catch (e: Exception) {
                UiHelper.logUserState("SplashActivity setRCAttributes FAILED!")
                ErrorReporter.getInstance().report(e)
            }
            NavigationHelper(this, isLoginDeepLink()).navigate()

        } catch (e: Exception) {
            UiHelper.logUserState("SendfailsToServer FireBasestacktrace= ${Log.getStackTraceString(e)}")
            ErrorReporter.getInstance().report(e)
        }
    }

}
