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

    /** A list number as shown to the user (digits of the device's locale): 3 gives "3". */
    public static String toDisplayNumber(int value) {
        return java.text.NumberFormat.getIntegerInstance().format(value);
    }

    /** The start of the day (midnight in the device's zone, as app.network2.ServerConfig.zone) in epoch millis. */
    public static long toEpochMillis(java.time.LocalDate date) {
        return date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Math.round: the nearest long, halves up. */
    public static long round(double value) {
        return Math.round(value);
    }
}
