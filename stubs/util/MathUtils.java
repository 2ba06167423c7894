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
}
