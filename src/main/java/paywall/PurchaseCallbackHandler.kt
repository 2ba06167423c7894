/*
 * Handles the outcome of a RevenueCat purchase that a paywall started for one chosen package. On
 * success it marks the user as maybe already subscribed. When the controller asks for it and the
 * package has a free trial, it also schedules a reminder and a later notification-permission
 * dialog. It then syncs entitlements and runs the controller's success action only if an active
 * subscription is found. On failure it only logs, and it also reports to the error reporter when
 * the error code is in the controller's severe list.
 */
package paywall

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import app.core.AppTaskHandler
import app.subscription.SubscriptionScreens
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.CacheDuration
import de.pelnomex.tim.pelnomex.mfc_act.helpers.TestAboNotification
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import preferences.NotificationSettings
import reporting.ErrorReporter
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class PurchaseCallbackHandler(
    private val controller: PaywallController,
    private val selectedOption: PackageOption
) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        // Takes the User from the second slot of AppTaskHandler's pair, and the cast throws if
        // that slot holds something else.
        val user =
            AppTaskHandler.getInstance().second as User
        user.miscData.onboardingQuests.maybeAlreadySubscribed = true
        val freeDays = selectedOption.freeTrialDays
        val context = controller.host
        if (controller.notifyLater && freeDays > 0) {
            // Remind the user shortly before the free trial ends
            val timeToNotification = TimeUnit.DAYS.toMillis(freeDays.toLong()) - CacheDuration.twoDaysInMillis
            Log.d("TestAboNotification", "scheduleNotification timeToNotification = $timeToNotification")
            val request = OneTimeWorkRequest.Builder(TestAboNotification.SendWorker::class.java)
                .setInitialDelay(timeToNotification, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(context).enqueue(request)
            val prefs = NotificationSettings(context)
            Log.d("NotificationRequestHelper", "Showing dialog later")
            // Both settings are stored so that the dialog can be shown later along with the trial
            // length.
            prefs.showNotificationRequestDialog = true
            prefs.notificationRequestDialogTrialDays = freeDays.toLong()
        }

        UiHelper.logUserState("AppJourney Verlauf aboscreen confirmPayment onCompleted")

        SubscriptionScreens.syncRevenueCatEntitlements(customerInfo)
        // A completed purchase alone does not run onSuccess, because the entitlement sync must
        // first report an active subscription.
        if (SubscriptionScreens.hasActiveSubscription()) {
            AnalyticsLogger.logBasicEvent(AnalyticsEvent.UPGRADEPREMIUM_CL, null, null)
            controller.onSuccess.invoke()
        }

    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        // userCancelled is not looked at, so a cancel falls into the else branch unless its code
        // is in the severe list.
        if (PaywallController.severeErrorCodes.contains(error.code)) {
            UiHelper.logUserState("AppJourney Verlauf Purchase aboscreen SEVERE confirmPayment purchasesError! =$error")
            ErrorReporter.getInstance().report(Exception("SEVERE confirmPayment purchasesError"))
        } else {
            UiHelper.logUserState("AppJourney Verlauf Purchase aboscreen confirmPayment purchasesError! =$error")
        }
    }
}
