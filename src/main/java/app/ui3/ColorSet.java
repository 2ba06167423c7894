/*
 * Holds four long values named top start, top end, bottom end and bottom start as an immutable
 * value. It supports partial copies and value-based equality and hashing. Equality and hashing use
 * all four fields, so two instances built from the same four values are interchangeable as map
 * keys.
 */
package app.ui3;

import app.dispatch.y_2;
import ka.b_2;

public final class ColorSet {

    public final long topStart;
    public final long topEnd;
    public final long bottomEnd;
    public final long bottomStart;

    public ColorSet(long topStart, long topEnd, long bottomEnd, long bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }

    // A value of 16 keeps the current entry
    public final ColorSet copy(long newTopStart, long newTopEnd, long newBottomEnd, long newBottomStart) {
        // For example, copy(16, 5, 16, 16) keeps topStart, bottomEnd and bottomStart and replaces
        // only topEnd with 5. A caller therefore cannot store the value 16 itself through copy;
        // only the constructor can.
        if (newTopStart == 16) {
            newTopStart = topStart;
        }
        if (newTopEnd == 16) {
            newTopEnd = topEnd;
        }
        if (newBottomEnd == 16) {
            newBottomEnd = bottomEnd;
        }
        if (newBottomStart == 16) {
            newBottomStart = bottomStart;
        }
        return new ColorSet(newTopStart, newTopEnd, newBottomEnd, newBottomStart);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        // Equality holds only when y_2.c returns true for each of the four field pairs.
        if (y_2.c(topStart, colorSet.topStart) && y_2.c(topEnd, colorSet.topEnd) && y_2.c(bottomEnd, colorSet.bottomEnd) && y_2.c(bottomStart, colorSet.bottomStart)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = y_2.l;
        // Folds the fields in the order topStart, topEnd, bottomEnd, bottomStart, using the
        // multiplier 31 at each step, so swapping two values generally changes the hash.
        return Long.hashCode(bottomStart) + b_2.f(bottomEnd, b_2.f(topEnd, Long.hashCode(topStart) * 31, 31), 31);
    }
}
