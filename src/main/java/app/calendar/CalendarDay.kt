/*
 * Pairs a date with its cell type and is serializable; equals and hashCode both use exactly these
 * two fields, so equal instances hash alike and work as map keys.
 */
package app.calendar

import java.io.Serializable
import java.time.LocalDate

class CalendarDay(val date: LocalDate, val position: DateCellType) :
    Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDay) return false

        val that = other as CalendarDay
        if (this.date != that.date) return false
        return this.position == that.position
    }

    override fun hashCode(): Int {
        var result = this.date.hashCode()
        // Multiplying by 31 before adding the position hash makes the combined hash depend on the
        // order of the two fields.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDay(date=" + this.date +
                ", position=" + this.position +
                ")"
    }
}
