// Holder under the made-up name formatting.ResultUtils: the body measurement dialog's number
// formatting (the device locale, between min and max fraction digits), on java.text.NumberFormat.
package formatting

import java.text.NumberFormat

object ResultUtils {
    @JvmStatic
    fun formatNumber(value: Number, minFractionDigits: Int, maxFractionDigits: Int): String =
        NumberFormat.getInstance().apply {
            minimumFractionDigits = minFractionDigits
            maximumFractionDigits = maxFractionDigits
            isGroupingUsed = false
        }.format(value)
}
