// Holder for a Kotlin math function under a made-up name: roundFloat is kotlin.math.roundToInt.
package math;

public final class MathUtils {
    private MathUtils() {}

    public static int roundFloat(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /** Math.round: the nearest long, halves up. */
    public static long round(double value) {
        return Math.round(value);
    }
}
