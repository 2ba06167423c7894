/*
 * Models a margin whose four sides are all zero, so its instances carry no state.
 */
package calendarscroll;

public final class MarginValues {

    public static final MarginValues INSTANCE = new MarginValues();
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Any MarginValues counts as equal, since no instance holds differing values.
            if (obj instanceof MarginValues) {

                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(0) + ka.b_2.b(0, ka.b_2.b(0, Integer.hashCode(0) * 31, 31), 31);
    }

    public final String toString() {
        return "MarginValues(start=0, top=0, end=0, bottom=0)";
    }

}
