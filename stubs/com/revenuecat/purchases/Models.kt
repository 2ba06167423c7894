// Stand-in for the RevenueCat SDK's customer, entitlement and offering models.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct
import java.util.Date

enum class Store { APP_STORE, MAC_APP_STORE, PLAY_STORE, STRIPE, PROMOTIONAL, UNKNOWN_STORE, AMAZON }

enum class PeriodType { NORMAL, INTRO, TRIAL }

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val periodType: PeriodType,
    val store: Store,
    val expirationDate: Date?,
)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }

    operator fun get(identifier: String): EntitlementInfo? = all[identifier]

    override fun toString() = "EntitlementInfos(active=${active.keys})"
}

class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos) {
    override fun toString() = "CustomerInfo(user=$originalAppUserId, $entitlements)"
}

class Package(val identifier: String, val offering: String, val product: StoreProduct) {
    override fun toString() = "Package($identifier, $product)"
}

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

/**
 * Only some of the SDK's error codes exist in this stub.
 */
enum class PurchasesErrorCode {
    UnknownError, PurchaseCancelledError, StoreProblemError, PurchaseNotAllowedError,
    PurchaseInvalidError, ProductNotAvailableForPurchaseError, ProductAlreadyPurchasedError,
    NetworkError, InvalidCredentialsError, UnknownBackendError, InvalidAppUserIdError,
    ConfigurationError,
}

/**
 * Here message is the code's enum name, while the SDK's PurchasesError gives the code's
 * description text.
 */
class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    val message: String get() = code.name

    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}
