// Stand-in holder (made-up name in a merged facade's package): a month's first day and an IntSize
// turned into a Size (both packed longs), as app.ui.dispatch.DispatchLambda kinds 10 and 22 name them.
package com.google.android.gms.internal.measurement

import java.time.LocalDate
import java.time.YearMonth

object DateSizeHelpers {
    @JvmStatic
    fun firstDayOf(month: YearMonth): LocalDate = month.atDay(1)

    /** Packed int width/height -> packed float width/height. */
    @JvmStatic
    fun toFloatSize(intSize: Long): Long {
        val w = (intSize shr 32).toInt().toFloat()
        val h = (intSize and 0xffffffffL).toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
