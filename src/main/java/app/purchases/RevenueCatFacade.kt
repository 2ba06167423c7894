/*
 * Wraps the RevenueCat SDK: configures it, logs the user in, syncs attributes and answers
 * entitlement checks. configure has to run before the others, since they use
 * Purchases.sharedInstance. configure and login both derive the app user id from the user's email
 * through getAppUserId, which throws rather than return an empty id. Entitlement checks decode a
 * bitmask stored on the user and only start a throttled customer-info refresh, sharing
 * lastEntitlementCheck across calls.
 */
package app.purchases

import android.app.Activity
import android.content.Context
import android.util.Log
import app.core.AppTaskHandler
import app.support.AppServiceAdapter
import analytics.json.FeatureTag
import callbacks.LoggedInCallback
import com.bumptech.glide.f_2
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import de.talmeria.common.data.MFCQuestIDHelpers
import de.talmeria.common.data.User
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import java.time.LocalDate
import java.time.ZoneOffset
import reporting.ErrorReporter

object RevenueCatFacade {

    /**
     * Midnight UTC of a fixed day, as an Instant.
     */
    val cutoffDate = LocalDate.of(2023, 11, 3).atStartOfDay().toInstant(ZoneOffset.UTC)

    /** The same cutoff under the names other callers read. */
    val webfunnelCutoff get() = cutoffDate

    @JvmField
    val timestamp = cutoffDate

    fun configure(context: Context) {
        val user = AppTaskHandler.getInstance().second as User
        val userEmail = user.email
        Purchases.logLevel = LogLevel.DEBUG
        val featureTag = FeatureTag.RC_FACADE.label
        Log.d(featureTag, "before call: configure")
        // Without a non-empty email no app user id is passed, so the SDK uses its own anonymous id
        // until login switches to the email-based one.
        Purchases.configure(PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").apply {
            if (userEmail != null && userEmail.isNotEmpty()) {
                appUserID(getAppUserId(userEmail))
            }
        }.build())
        Log.d(featureTag, "after call: configure")
    }

    /**
     * Returns f_2.t's result for the email. A null or empty email, or an empty result, is logged,
     * reported to ErrorReporter and then thrown, so no caller gets a blank id.
     */
    fun getAppUserId(email: String?): String {
        val appUserID = f_2.t(email)
        return if (appUserID.isNullOrEmpty() || email.isNullOrEmpty()) {
            UiHelper.logUserState("getAppUserIDForRC SEVERE BUG email= $email")
            val crash: ErrorReporter = ErrorReporter.getInstance()
            crash.recordException(RuntimeException())
            throw RuntimeException()
        } else {
            appUserID
        }
    }

    /**
     * Wall-clock millis of the last refresh attempt; starting at 0 makes the first check refresh.
     */
    var lastEntitlementCheck: Long = 0

    /** Whether the entitlement is active, under the name the workout detail's access check reads. */
    @JvmStatic
    fun isUnlocked(entitlement: Entitlement): Boolean = hasEntitlement(entitlement)

    @JvmStatic
    fun hasEntitlement(entitlement: Entitlement): Boolean {
        val user = AppTaskHandler.getInstance().second as User
        // Refresh customer info at most every 10 seconds
        if (System.currentTimeMillis() - lastEntitlementCheck > 10000L) {
            // Stamped before the email test and the call, so a missing email or a thrown error
            // still waits the full window. A check at time T refreshes, one at T+4000 ms does not,
            // and one at T+10001 ms does.
            lastEntitlementCheck = System.currentTimeMillis()
            val userEmail = user.email

            if (userEmail != null && userEmail.isNotEmpty()) {
                try {
                    // The fetched info comes back through the callback object, so the mask read
                    // below is still the stored value from before this refresh.
                    Purchases.sharedInstance.getCustomerInfo(AppServiceAdapter(21))
                } catch (e: java.lang.Exception) {
                    UiHelper.logUserState("entitlementUpdate crash  usermailavailable=${userEmail != null && userEmail.isNotEmpty()}")
                    ErrorReporter.getInstance().recordException(e)
                }

            }
        }

        // Bit mask: 1 = training, 2 = nutrition, 4 = coaching
        val intSubscriptionStatus = user.accountdata.subscriptionStatusProvidedByRevenueCat
        // Decodes the mask: 5 gives TRAINING and COACHING, so ANY and TRAINING are true and
        // NUTRITION is false. Bits above 4 are ignored.
        val cstat = buildSet {
            if (intSubscriptionStatus.and(0x01) != 0) {
                add(Entitlement.TRAINING)
            }
            if (intSubscriptionStatus.and(0x02) != 0) {
                add(Entitlement.NUTRITION)
            }
            if (intSubscriptionStatus.and(0x04) != 0) {
                add(Entitlement.COACHING)
            }
        }

        UiHelper.logUserState("Purchase getSubscriptionStatus end currentStatus=${cstat}")
        return when (entitlement) {
            Entitlement.ANY -> cstat.isNotEmpty()
            else -> cstat.contains(entitlement)
        }
    }

    fun login(callback: LoggedInCallback) {
        val user = AppTaskHandler.getInstance().second as User
        val userEmail = user.email
        Log.d(FeatureTag.RC_FACADE.label, "Called RC login with email " + userEmail)

        // getAppUserId throws before the SDK is called if the email is null or empty, so the
        // callback is not invoked in that case.
        Purchases.sharedInstance.logIn(
            getAppUserId(userEmail),
            callback
        )
    }


    fun syncAttributes(context: Context) {
        val user = AppTaskHandler.getInstance().second as User
        Log.d("MfcRevenueCat", "setRCAttributes Attributes")
        try {
            // Device identifiers and the Mixpanel id share one try, so an exception from either
            // skips the rest of this block but not the attribute step below.
            Purchases.sharedInstance.collectDeviceIdentifiers()
            val mixpanelDistinctId =
                AppController.mixpanel.tracker.distinctId

            Purchases.sharedInstance.setMixpanelDistinctID(mixpanelDistinctId)
            UiHelper.logUserState("setRCAttributes mixpanelDistinctID=" + mixpanelDistinctId)

        } catch (e: Exception) {
            ErrorReporter.getInstance().recordException(e)
        }

        // Full attributes go out only when finishedQuestKats equals
        // MFCQuestIDHelpers.getNumberOfKats. Before that, only the device identifiers and Mixpanel
        // id are set.
        if (user.miscData.finishedQuestKats == MFCQuestIDHelpers.getNumberOfKats(user)) {
            RevenueCatAttributes(context).updateAttributes()
        }
    }

    /** RevenueCat's logout answered (or failed): the app has already gone on to the welcome screen. */
    fun onLogoutFinished(activity: Activity) {
        // Only records which activity received the finished logout; nothing else is changed here.
        UiHelper.logUserState("AppJourney Verlauf logout RC finished in ${activity.javaClass.simpleName}")
    }
}
