/*
 * Wraps a long holding two ints, one in the high 32 bits and one in the low 32. Static helpers
 * read that long as a text range whose two ends may appear in either order.
 */
package app.ui.theme;

import app.format.StringFormatter;

public final class TextRange {
    public static final int noIndex = 0;
    public static final long zero = BundleSource.pack(0, 0);
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equals2(long first, long second) {
        return first == second;
    }

    /**
     * getStart and getEnd take the min and max of the halves, so packed (5, 2) gives start 2, end
     * 5, length 3, and isReversed true.
     */
    public static final int getEnd(long range) {
        return Math.max((int) (range >> 32), (int) (range & 4294967295L));
    }

    public static final int getLength(long range) {
        return getEnd(range) - getStart(range);
    }

    public static final int getStart(long range) {
        return Math.min((int) (range >> 32), (int) (range & 4294967295L));
    }

    public static String toStringImpl(long range) {
        return StringFormatter.appendIntAndClose(new StringBuilder("TextRange(").append((int) (range >> 32)).append(", "), (int) (range & 4294967295L), ')');
    }

    /**
     * Equality compares the raw bits, so (5, 2) and (2, 5) are unequal even though their start and
     * end match. toString likewise prints the halves in stored order.
     */
    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }

    public static boolean equalsImpl(long range, Object obj) {
        return (obj instanceof TextRange) && range == ((TextRange) obj).packedValue;
    }

    public static final boolean isCollapsed(long range) {
        return ((int) (range >> 32)) == ((int) (range & 4294967295L));
    }

    public static final boolean isReversed(long range) {
        return ((int) (range >> 32)) > ((int) (range & 4294967295L));
    }
}
