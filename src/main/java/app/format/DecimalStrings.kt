package app.format

import java.text.DecimalFormat

/** The number with at least [minDecimals] and at most [maxDecimals] decimals (the user's locale). */
fun Number.toDecimalString(minDecimals: Int, maxDecimals: Int): String =
    DecimalFormat().apply {
        minimumFractionDigits = minDecimals
        maximumFractionDigits = maxDecimals
        isGroupingUsed = false
    }.format(this)
