/*
 * Pairs five color choices with Android color resource ids. Callers read the id with getColorRes
 * and still need resources or a composer to turn it into an actual color.
 */
package app.dorretix;

import de.pelnomex.tim.mfc.R;

import kotlin.enums.EnumEntries;

public enum MuscleColor {
    GRAY(R.color.muscleColor),
    GREEN(R.color.mfs_green),
    YELLOW(R.color.mfs_yellow),
    RED(R.color.mfs_red),
    BLUE(R.color.colorAccent);

    private final int colorRes;
    private static final EnumEntries ENTRIES = com.bumptech.glide.d_2.i(values());

    public final int getColorRes() {
        return this.colorRes;
    }

    MuscleColor(int colorRes) {
        this.colorRes = colorRes;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
