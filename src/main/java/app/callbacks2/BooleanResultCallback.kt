package app.callbacks2

/** RevenueCat's result callback with a Boolean-or-anything result (MultiCallback: the paywall's restore). */
typealias BooleanResultCallback = com.revenuecat.purchases.interfaces.Callback<Any?>
