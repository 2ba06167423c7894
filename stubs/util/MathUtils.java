package util;

/**
 * Holder for Kotlin/Java rounding under the name the decompiled code uses: roundValue and round
 * are kotlin.math.roundToInt (half up; NaN throws).
 */
public final class MathUtils {
    private MathUtils() {}

    public static int roundValue(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int round(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** A number as text without a needless fraction: 65.0 gives "65", 62.5 gives "62.5". */
    public static String formatNumber(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.getDefault(), "%.1f", value);
    }
}
