package billing

import com.revenuecat.purchases.CustomerInfo

/** The subscription state the paywall's restore reads: updated from RevenueCat's customer info. */
object SubscriptionState {
    private var subscribed = false

    @JvmStatic
    fun update(customerInfo: CustomerInfo) {
        subscribed = customerInfo.entitlements.active.isNotEmpty()
    }

    @JvmStatic
    fun isSubscribed(): Boolean = subscribed
}
