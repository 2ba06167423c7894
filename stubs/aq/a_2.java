// aq.a_2: a merged Kotlin facade under a made-up name (static holder): z = roundToInt, and the
// duration unit conversions of kotlin.time (l, k: whole values, saturating; j: fractional).
// Parts add the members they call.
package aq;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

public final class a_2 {
    private a_2() {
    }

    /** roundToInt: NaN throws, like Kotlin's. */
    public static int z(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    private static TimeUnit unit(DurationUnit unit) {
        return DurationUnitKt.toTimeUnit(unit);
    }

    /** value in from converted to to; saturates at Long's range. */
    public static long l(long value, DurationUnit from, DurationUnit to) {
        return unit(to).convert(value, unit(from));
    }

    /** The same conversion (used for the millisecond form). */
    public static long k(long value, DurationUnit from, DurationUnit to) {
        return unit(to).convert(value, unit(from));
    }

    /** value in from converted to to, as a fraction. */
    public static double j(double value, DurationUnit from, DurationUnit to) {
        long toNanos = unit(to).toNanos(1);
        long fromNanos = unit(from).toNanos(1);
        return value * fromNanos / toNanos;
    }
}
