package utils

import java.text.NumberFormat

object NumberFormatUtils {
    /** A large count as the device's locale writes it, with grouping (12000 -> "12,000"). */
    @JvmStatic
    fun formatHighNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value)
}
