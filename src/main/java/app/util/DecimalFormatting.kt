package app.util

import java.text.DecimalFormat

/** A number with at most one decimal, e.g. 12.5 gives "12.5" and 12.0 gives "12" (the user's locale). */
fun formatDecimal(value: Double): String = DecimalFormat("0.#").format(value)
