/*
 * Value holder that pairs a day shape, a day view resource id and a day binder, with equality and
 * hashing over all three fields.
 */
package calendar;

import calendarscroll.DayBinder;
import calendarscroll.DayShape;
import util.StringFormatter;

public final class DayConfig {
    public final DayShape daySize;
    public final int dayViewRes;
    public final DayBinder dayBinder;
    public DayConfig(DayShape daySize, int dayViewRes, DayBinder dayBinder) {
        this.daySize = daySize;
        this.dayViewRes = dayViewRes;
        this.dayBinder = dayBinder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayConfig)) {
            return false;
        }
        DayConfig other2 = (DayConfig) other;
        // The shape is compared by reference and the binder by equals, so a null dayBinder throws
        // here instead of comparing.
        return this.daySize == other2.daySize && this.dayViewRes == other2.dayViewRes && this.dayBinder.equals(other2.dayBinder);
    }

    @Override
    public final int hashCode() {
        // Mixes the binder's hash with a combination of the resource id and 31 times the shape's
        // hash.
        return this.dayBinder.hashCode() + StringFormatter.combine(this.dayViewRes, this.daySize.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DayConfig(daySize=" + this.daySize + ", dayViewRes=" + this.dayViewRes + ", dayBinder=" + this.dayBinder + ")";
    }
}
