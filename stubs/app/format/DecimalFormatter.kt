// Stand-in (made-up name): a number with at most maxFraction and at least minFraction decimals,
// in the default locale.
package app.format

import java.text.NumberFormat

object DecimalFormatter {
    @JvmStatic
    fun format(value: Float, maxFraction: Int, minFraction: Int): String {
        val format = NumberFormat.getNumberInstance()
        format.maximumFractionDigits = maxFraction
        format.minimumFractionDigits = minFraction
        return format.format(value.toDouble())
    }
}
