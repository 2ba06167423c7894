// Stand-in for the RevenueCat SDK (com.revenuecat.purchases.Purchases). There is no store on this
// machine: the catalogue below is what the store would list, and the default backend answers
// unpaid (no entitlement, every purchase refused). Only a test may hand in another backend.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import java.util.UUID

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun build() = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class Purchases private constructor(var appUserID: String) {

    /** What the store knows of a user's purchases. */
    interface Backend {
        fun entitlements(appUserID: String): List<EntitlementInfo>

        /** Buys the package, or answers the error that stopped it. */
        fun purchase(appUserID: String, pkg: Package): PurchasesError?
    }

    /** The default: nothing is paid, and nothing can be bought on this machine. */
    object Unpaid : Backend {
        override fun entitlements(appUserID: String) = emptyList<EntitlementInfo>()

        override fun purchase(appUserID: String, pkg: Package) =
            PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "no billing on this machine")
    }

    /**
     * Attributes stay in this map and are never sent, while the SDK syncs them to its backend.
     */
    private val attributes = LinkedHashMap<String, String?>()

    private val main = Handler(Looper.getMainLooper())

    private fun customerInfo() = CustomerInfo(
        appUserID, EntitlementInfos(backend.entitlements(appUserID).associateBy { it.identifier })
    )

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    /**
     * In this stub, restoring only reads the backend's entitlements again, while the SDK restores
     * the store account's purchases.
     */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = getCustomerInfo(callback)

    /**
     * Does nothing in this stub, while the SDK sends the device's purchases to its backend.
     */
    fun syncPurchases() {}

    /**
     * Always the fixed catalogue with no fetch, so onError is never called here.
     */
    fun getOfferings(callback: ReceiveOfferingsCallback) {
        main.post { callback.onReceived(Catalogue.offerings) }
    }

    fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
        main.post {
            val error = backend.purchase(appUserID, packageToPurchase)
            if (error != null) {
                callback.onError(error, error.code == PurchasesErrorCode.PurchaseCancelledError)
            } else {
                val transaction = com.revenuecat.purchases.models.StoreTransaction(
                    UUID.randomUUID().toString(), listOf(packageToPurchase.product.id), System.currentTimeMillis()
                )
                callback.onCompleted(transaction, customerInfo())
            }
        }
    }

    fun logIn(newAppUserID: String, callback: LogInCallback?) {
        val created = newAppUserID != appUserID && appUserID.startsWith(ANONYMOUS_PREFIX)
        appUserID = newAppUserID
        main.post { callback?.onReceived(customerInfo(), created) }
    }

    fun logOut(callback: ReceiveCustomerInfoCallback?) {
        appUserID = anonymousId()
        attributes.clear()
        main.post { callback?.onReceived(customerInfo()) }
    }

    /** Device identifiers are only collected on a device with advertising ids: none here. */
    fun collectDeviceIdentifiers() {}

    fun setMixpanelDistinctID(mixpanelDistinctID: String?) {
        attributes["\$mixpanelDistinctId"] = mixpanelDistinctID
    }

    fun setEmail(email: String?) {
        attributes["\$email"] = email
    }

    fun setDisplayName(displayName: String?) {
        attributes["\$displayName"] = displayName
    }

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"

        private fun anonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        /** The store behind every instance; a test may replace it. */
        @JvmStatic
        var backend: Backend = Unpaid

        private var instance: Purchases? = null

        @JvmStatic
        val isConfigured: Boolean get() = instance != null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        /**
         * The API key is ignored here, unlike in the SDK.
         */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID ?: anonymousId()).also { instance = it }

        /**
         * Answers true at once without asking the device's billing service, which the SDK does.
         */
        @JvmStatic
        @JvmOverloads
        fun canMakePayments(context: Context, features: List<Any> = emptyList(), callback: Callback<Boolean>) {
            callback.onReceived(true)
        }
    }

    /** The products the store lists: the "main" offering. */
    private object Catalogue {
        private fun product(id: String, micros: Long, period: Period, trial: Period?): StoreProduct {
            val price = Price(String.format(java.util.Locale.ROOT, "%.2f €", micros / 1e6), micros, "EUR")
            val phases = listOfNotNull(trial?.let { PricingPhase(it, Price("0.00 €", 0L, "EUR")) }, PricingPhase(period, price))
            return StoreProduct(id, price, period, SubscriptionOption(phases))
        }

        private val month = Period(1, Period.Unit.MONTH, "P1M")

        val offerings: Offerings by lazy {
            val main = Offering(
                "main", listOf(
                    Package("\$rc_monthly", "main", product("mfc_monthly", 9_990_000L, month, null)),
                    Package("\$rc_three_month", "main", product("mfc_quarterly", 24_990_000L, Period(3, Period.Unit.MONTH, "P3M"), null)),
                    Package("\$rc_six_month", "main", product("mfc_half_annual", 39_990_000L, Period(6, Period.Unit.MONTH, "P6M"), null)),
                    Package("\$rc_annual", "main", product("mfc_annual", 59_990_000L, Period(1, Period.Unit.YEAR, "P1Y"), Period(1, Period.Unit.WEEK, "P1W"))),
                )
            )
            Offerings(main, mapOf("main" to main))
        }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) {
    getOfferings(object : ReceiveOfferingsCallback {
        override fun onReceived(offerings: Offerings) = onSuccess(offerings)
        override fun onError(error: PurchasesError) = onError(error)
    })
}
