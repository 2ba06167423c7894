// Stand-in for the RevenueCat SDK's product models (com.revenuecat.purchases.models): a store
// product with its price and its subscription phases.
package com.revenuecat.purchases.models

class Period(val value: Int, val unit: Unit, val iso8601: String) {
    enum class Unit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

    override fun toString() = iso8601
}

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String) {
    override fun toString() = formatted
}

class PricingPhase(val billingPeriod: Period, val price: Price)

/** A subscription's phases in order: an optional free phase, then the paid one. */
class SubscriptionOption(val pricingPhases: List<PricingPhase>) {
    val freePhase: PricingPhase? get() = pricingPhases.firstOrNull { it.price.amountMicros == 0L }
}

class StoreProduct(val id: String, val price: Price, val period: Period?, val defaultOption: SubscriptionOption?) {
    override fun toString() = "StoreProduct(id=$id, price=$price, period=$period)"
}

class StoreTransaction(val orderId: String?, val productIds: List<String>, val purchaseTime: Long)
