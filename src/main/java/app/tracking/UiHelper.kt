package app.tracking

import android.text.format.DateFormat
import android.view.View
import android.widget.EditText
import android.widget.ListView
import reporting.ErrorReporter
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/**
 * Formatting helpers for dates and numbers shown on screen, in the device's locale, and crash
 * reports of caught exceptions.
 */
object UiHelper {
    private fun format(skeleton: String, date: Date): String =
        DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton), date).toString()

    /** Groups thousands: 12345 gives "12,345" in English. */
    @JvmStatic
    fun formatThousands(value: Int): String = NumberFormat.getIntegerInstance(Locale.getDefault()).format(value.toLong())

    /** Day and month, e.g. "24.12." in German. */
    @JvmStatic
    fun formatDayMonth(date: Date): String = format("ddMM", date)

    /** The numeric date, e.g. "24.12.2024". */
    @JvmStatic
    fun formatDate(date: Date): String = format("ddMMyyyy", date)

    /** The numeric date with hours and minutes. */
    @JvmStatic
    fun formatDateTime(date: Date): String = format("ddMMyyyyHHmm", date)

    /** The weekday with the date, e.g. "Tuesday, 12/24/2024". */
    @JvmStatic
    fun formatWeekdayDate(date: Date): String = format("EEEEddMMyyyy", date)

    /** Day and short month name, e.g. "24 Dec". */
    @JvmStatic
    fun getDateFormatTextualShort(date: Date): String = format("dMMM", date)

    /** Logs message and records e with the crash reporter. */
    @JvmStatic
    fun reportCrash(e: Throwable, message: String) {
        ErrorReporter.getInstance().log(message)
        ErrorReporter.getInstance().recordException(e)
    }

    /** Makes a list inside a scroll view as tall as all its rows together. */
    @JvmStatic
    fun setListViewHeightBasedOnChildren(listView: ListView) {
        val adapter = listView.adapter ?: return
        var totalHeight = 0
        val widthSpec = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.UNSPECIFIED)
        for (i in 0 until adapter.count) {
            val item = adapter.getView(i, null, listView)
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED)
            totalHeight += item.measuredHeight
        }
        val params = listView.layoutParams
        params.height = totalHeight + listView.dividerHeight * (adapter.count - 1).coerceAtLeast(0)
        listView.layoutParams = params
        listView.requestLayout()
    }

    /** Whether the field holds a number from min to max (both included); decimals count. */
    @JvmStatic
    fun validateNumberInput(min: Int, input: EditText, max: Int): Boolean {
        val value = input.text.toString().trim().toDoubleOrNull() ?: return false
        return value >= min && value <= max
    }
}
