package paywall

import android.util.Log
import analytics.json.FeatureTag
import com.revenuecat.purchases.Package
import locale.LocaleSettings

/**
 * pack must be set before reading freeTrialDays, or the lateinit access throws. currencyCode2 and
 * formatMonthlyPrice check initialisation themselves.
 */
class PackageOption {

    /** The offerings callback's form (MixedHandler): the kind is not kept. */
    constructor(kind: Int)

    constructor()

    lateinit var pack: Package

    lateinit var interval: PeriodType2

    var price = 0.0

    /** The package under the name the nutrition paywall's buy button reads it. */
    fun getPackage(): Package = pack

    /** The billing period under the name the nutrition paywall reads it. */
    fun periodType(): PeriodType2 = interval

    val currencyCode2: String? get() {
        return if (this::pack.isInitialized)
            pack.product.price.currencyCode
        else null
    }

    /**
     * EUR and USD map to symbols. Other codes are returned as they are, and an empty string is
     * returned while pack is unset.
     */
    val currencySymbol: String get() {
        val currencyCode = currencyCode2
        return if (currencyCode == "EUR"){
            "€"
        } else if(currencyCode == "USD") {
            "$"
        } else currencyCode2 ?: ""
    }

    fun getPriceDouble(pkg: Package): Double {
        Log.d(
            FeatureTag.GETPRICEDOUBLE.label,
            "getPriceDouble: pack.getProduct().getPrice()=${pkg.product.price} getPriceCurrencyCode=$currencyCode2 getPriceAmountMicros=${pkg.product.price.amountMicros}"
        )
        // Micros to units, e.g. 4,990,000 becomes 4.99.
        return pkg.product.price.amountMicros * 1e-06
    }


    fun formatPrice(): String {
        // Uses the first locale's decimal separator. The symbol is appended after the number.
        return "%.2f".format(LocaleSettings.platform.current().localeList[0].platformLocale, price) + currencySymbol
    }

    fun formatMonthlyPrice(): String {
        // Returns an empty string until interval is set. Example: price 59.99 with lengthInMonths
        // 12 gives 59.99 / 12 / 4.3 ≈ 1.16.
        return if (this::interval.isInitialized)
            "%.2f".format(
                LocaleSettings.platform.current().localeList[0].platformLocale,
                price / interval.lengthInMonths / 4.3
            ) + currencySymbol
        else ""
    }


    val freeTrialDays : Int get() {

        val product = pack.product
        Log.d("e", product.toString())
        val freePhase = product.defaultOption?.freePhase
        return freePhase?.let {
            // Only these three ISO 8601 periods are recognised. Any other trial period counts as 0
            // days.
            when (it.billingPeriod.iso8601) {
                "P3D" -> 3
                "P1W" -> 7
                "P2W" -> 14
                else -> 0
            }

        } ?: 0

    }

    /* The names MixedHandler's offerings callback uses: the package, its product, price, period and trial. */
    var pkg: Package
        get() = pack
        set(value) {
            pack = value
        }

    var duration: PeriodType2
        get() = interval
        set(value) {
            interval = value
        }

    fun product(): Package = pack

    fun priceOf(pkg: Package): Double = getPriceDouble(pkg)

    fun period(): PeriodType2 = interval

    fun trialDays(): Int = freeTrialDays

    /** The per-month price text. */
    fun describe(): String = formatMonthlyPrice()
}
