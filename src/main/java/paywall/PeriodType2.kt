package paywall

import android.content.Context
import de.pelnomex.tim.mfc.R

/**
 * The billing period of a paywall package, told by the package's RevenueCat identifier
 * (fromIdentifier); UNKNOWN for any other identifier. BillingPeriod is the same enum under the name
 * the offerings handler uses.
 */
enum class PeriodType2(val identifier: String, val lengthInMonths: Int) {
    MONTHLY("\$rc_monthly", 1),
    QUARTERLY("\$rc_three_month", 3),
    HALF_ANNUAL("\$rc_six_month", 6),
    ANNUAL("\$rc_annual", 12),
    UNKNOWN("", 1);

    /** The period's length as shown on the paywall, e.g. "3 months". */
    fun getIntervalTitle(context: Context): String =
        context.resources.getQuantityString(R.plurals.xMonths, lengthInMonths, lengthInMonths)

    companion object {
        @JvmStatic
        fun fromIdentifier(identifier: String): PeriodType2 = paywall.fromIdentifier(identifier)
    }
}

typealias BillingPeriod = PeriodType2
