/*
 * Base activity whose onCreate prepares every screen: edge-to-edge layout, fixed portrait
 * orientation, user and subscription attributes handed to the shared c_2 instance, and a single
 * language shared by the process default locale, the app context and the stored user. The locale
 * steps must run before ExerciseCatalogs.clearOtherLanguageCatalogs, because that call keeps only
 * the catalog for the language derived from Locale.getDefault(). The companion flag isActive is
 * set in onResume and cleared in onPause. The user is saved locally both on pause and when the
 * user leaves the app.
 */
package app.common

import app.food.m0_2
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.e_2
import app.callbacks.AppUtils
import app.core.AppTaskHandler
import app.network2.ServerConfig
import app.network3.DelegatingWrapper
import app.onboarding4.EdgeToEdgeUtils
import app.purchases.Entitlement
import app.purchases.RevenueCatFacade
import cj.c_2
import de.talmeria.common.data.Language
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import analytics.json.FeatureTag
import preferences.NotificationSettings
import java.util.Locale
import k5.a_2
import ed.f_2
import l5.h_2

abstract class MfcBaseActivity : AppCompatActivity() {
    private val TAG = "LanguageHelper"

    companion object {
        @JvmField
        var isActive :kotlin.Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(FeatureTag.AS_TRACKING_INFRA.label, "MFCActivity onCreate  ")

        EdgeToEdgeUtils.setupEdgeToEdge(this)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        h_2.d(a_2(f_2(this)))

        // Attributes take two routes: numbers through d(value, key) on the c_2 instance, and
        // strings through e_2(4, core, key, value) passed to core.o.a_3.
        val errorReporter = c_2.a()
        val core = errorReporter.a
        val user = AppTaskHandler.getInstance().getUser()
        val email = user.getEmail()
        var empty: String
        // A null or zero-length email is reported as the literal "leer"; any other email goes
        // through the f_2.t call first.
        if (email == null || email.length <= 0) {
            empty = "leer"
        } else {
            empty = com.bumptech.glide.f_2.t(email)
        }
        core.o.a_3.a(m0_2(15, core, empty))
        errorReporter.d(user.getTrainData().getTrainingPlan().size, "Trainingswochen")
        errorReporter.d(user.getMiscData().getMacroDateList().size, "Tage Ernaehrung")
        errorReporter.d(user.getAccountdata().getUserObjVersionID(), "Useorbjverscode")
        errorReporter.d(
            user.getAccountdata().getBackwardCompatibilityVersionID(),
            "BackwardCompatibilityVersionID"
        )
        core.o.a_3.a(e_2(4, core, "ServerGoalIP", ServerConfig.balancerHost))
        // These attributes sit inside try, so an exception from any call here is logged, passed to
        // c(e) and recorded with its message, and onCreate goes on; attributes recorded before the
        // failure stay set.
        try {
            var b: Boolean
            errorReporter.d(user.getAccountdata().getSubscriptionStatusProvidedByRevenueCat(),"rcstat")
            b = user.getEmail() != null
            core.o.a_3.a(e_2(4, core, "mailPresent", b.toString() + ""))
            errorReporter.d(user.getMiscData().getFinishedQuestKats(), "finishedQuestKats")
            b = user.getAccountdata().isQuestionaireFilled()
            core.o.a_3.a(e_2(4, core, "isQuestionaireFilled", b.toString() + ""))

            b = RevenueCatFacade.hasEntitlement(Entitlement.TRAINING)
            core.o.a_3.a(e_2(4, core, "trainaccess", b.toString() + ""))

            b = RevenueCatFacade.hasEntitlement(Entitlement.NUTRITION)
            core.o.a_3.a(e_2(4, core, "nutaccess", b.toString() + ""))
        } catch (e: Exception) {
            UiHelper.logUserState("updateFireBaseInfos new attributes crash")
            c_2.a().c(e)
            core.o.a_3.a(e_2(4, core, "updateFireBaseInfos crashed", e.message))
        }
        DelegatingWrapper.cachedInstance = null

        // Below API 33, the first AppCompatDelegate application locale becomes Locale.default and
        // its tag is stored in NotificationSettings; with no app locale set, the default is left
        // as it is.
        if (Build.VERSION.SDK_INT < 33) { // is android 12 or lower
            val locale = AppCompatDelegate.getApplicationLocales()[0]
            if (locale != null) {
                Log.d(TAG, "Copy language: AppCompatDelegate -> $locale -> Locale.default")
                Locale.setDefault(locale)

                val notificationSettings: NotificationSettings =
                    NotificationSettings(this)
                notificationSettings.languageTag = locale.toLanguageTag()
            } else {
                Log.d(TAG, "No custom language set")
            }
        } else {
            // From API 33 on, the app context is rebuilt only when the default locale differs from
            // the one recorded at the previous onCreate; a null record skips the rebuild.
            val lastLocale = AppUtils.defaultLocale
            if (lastLocale != null && !lastLocale.equals(Locale.getDefault())) {
                val newLocale = Locale.getDefault()
                AppController.sContext =  AppController.createLocalizedContext(AppController.sContext, newLocale)
            }
        }

        // Recorded after both branches, so the next onCreate compares against the locale in use
        // now.
        AppUtils.defaultLocale = Locale.getDefault()

        //Force app to only use available languages
        val language: Language = Language.getByLanguageCodeOrDefault(Locale.getDefault().language)
        // An unsupported language code falls back through getByLanguageCodeOrDefault, and that
        // language is stored on the user before the other catalogs are cleared.
        Log.d(TAG, "Using language: $language -> User.object")
        AppTaskHandler.getInstance().getUser().getMiscData().setLanguage(language)
        ExerciseCatalogs.clearOtherLanguageCatalogs()
    }

    protected override fun onPause() {
        // Saving before super.onPause persists the user each time a screen is left; isActive is
        // cleared only afterwards.
        AppTaskHandler.getInstance().saveUserLocal(AppTaskHandler.getInstance().getUser())
        super.onPause()
        isActive = false
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onUserLeaveHint() {
        AppTaskHandler.getInstance().saveUserLocal(AppTaskHandler.getInstance().getUser())
        super.onUserLeaveHint()
    }
}
