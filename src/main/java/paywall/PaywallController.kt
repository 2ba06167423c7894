package paywall

import android.util.Log
import androidx.fragment.app.FragmentActivity
import analytics.json.FeatureTag
import analytics.onboarding.AppArea
import app.callbacks.AppUtils as TrainingUtils
import app.onboarding3.EntryPoint
import app.purchases.RevenueCatFacade
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.models.Period
import de.talmeria.core.service.restful.AppController
import reporting.ErrorReporter
import java.util.Comparator

/**
 * Loads the "main" offering asynchronously on construction. options stays null until the callback
 * fills it. It also stays null if payments are unavailable, loading fails, or the offering is
 * missing.
 */
class PaywallController(
    val host: FragmentActivity,
    val onSuccess: () -> Unit,
    val usedOffering: PaywallSource,
    val notifyLater: Boolean
) {
    /**
     * Each package maps to its own option. LinkedHashMap keeps the offering's package order.
     */
    var options : LinkedHashMap<Package, PackageOption>? = null

    /** The offering the options come from (MixedHandler's offerings callback reads config.id). */
    val config: OfferingConfig = OfferingConfig("main")

    /** The options under the name the nutrition paywall reads them. */
    val subscriptions: LinkedHashMap<Package, PackageOption>? get() = options

    /** The paywall's activity, and what runs after a restore found a subscription (the restore's names). */
    val context: android.content.Context get() = host
    val onRestored: () -> Unit get() = onSuccess

    init {

        // Syncs the RevenueCat SDK with the user configuration
        RevenueCatFacade.syncAttributes(context = host)

        // Offerings are only requested after canMakePayments reports true. A false result leaves
        // options null.
        Purchases.canMakePayments(AppController.appContext, callback = object : Callback<Boolean> {
            override fun onReceived(result: Boolean) {
                if (result) {
                    Purchases.sharedInstance.getOfferingsWith(onError = { error: PurchasesError ->
                        ErrorReporter.getInstance().report(Exception("can't start conig phase without offerings: $error"))

                    }, onSuccess = { offerings: Offerings ->
                        offerings.getOffering("main")?.availablePackages?.let { packages ->

                            options = LinkedHashMap(packages.associateBy({ it }, { PackageOption().apply { pack = it } }))
                        }
                    })
                }
            }
        })

        Log.d(FeatureTag.PAYWALL.label, "Used offering $usedOffering")

    }

    // Throws when the options are loaded but empty
    val bestOption : PackageOption? get() {
        // Ranks by the first pricing phase's billing unit: year 3, month 2, week 1, anything else
        // 0. Returns null while options is null.
        return options?.values?.stream()?.max(Comparator.comparingInt<PackageOption> { packageOption ->
            // mended: a product with a free trial lists the trial as its first phase (a week), so the
            // subscription's own period is its last phase (first phase: a yearly plan with a trial
            // ranked as a week)
            val periodUnit = packageOption.pack.product.defaultOption?.pricingPhases?.lastOrNull()?.billingPeriod?.unit

            when (periodUnit) {
                Period.Unit.YEAR -> 3
                Period.Unit.MONTH -> 2
                Period.Unit.WEEK -> 1
                else -> 0
            }
        })?.orElseThrow { NoSuchElementException() }
    }
    /** The source under the name the paywall reads it from its controller. */
    fun getPaywallSource(): AppArea = Companion.getPaywallSource()

    companion object {
        /** The analytics flag of a subscribed user. */
        @JvmStatic
        fun subscribedFlag(): String = "subscribed"

        /**
         * Only the onboarding-paywall entry point counts as onboarding. Every other state maps to
         * the core app.
         */
        fun getPaywallSource(): AppArea {
            return if (TrainingUtils.getOnboardingState() == EntryPoint.ONBOARDING_PAYWALL) {
                AppArea.ONBOARDING
            } else {
                AppArea.CORE_APP
            }
        }
        /**
         * Errors with these codes are also sent to the error reporter. All other codes are only
         * logged.
         */
        internal val severeErrorCodes = TrainingUtils.listOf(
            PurchasesErrorCode.UnknownBackendError,
            PurchasesErrorCode.UnknownError,
            PurchasesErrorCode.InvalidAppUserIdError,
            PurchasesErrorCode.ProductAlreadyPurchasedError
        )
    }
}

/** Which offering a paywall shows: id, or the current offering when id is null. */
class OfferingConfig(val id: String?)
