/*
 * Gives three size levels a fixed scale factor, from 0.45 for SMALL up to 0.8 for BIG. Callers
 * read it through getScaleFactor, and ENTRIES lists the constants in declaration order.
 */
package app.dorretix;

import kotlin.enums.EnumEntries;

public enum MuscleScale {
    SMALL(0.45d),
    MEDIUM(0.55d),
    BIG(0.8d);

    private final double scaleFactor;
    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());

    public final double getScaleFactor() {
        return this.scaleFactor;
    }

    MuscleScale(double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
