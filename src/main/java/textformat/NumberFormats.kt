package textformat

import java.util.Locale

/** The number with one decimal in the device's locale (fractional set counts: 7.5). */
fun Double.formatDecimal(): String = String.format(Locale.getDefault(), "%.1f", this)
