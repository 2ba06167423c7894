// iq.b_2: kotlin.time.Duration's arithmetic on its raw form under a made-up name (static holder).
// A raw duration is the value shifted left by one, the low bit 0 for nanoseconds, 1 for
// milliseconds (see app.AppUtils.durationFromNanos/FromMillis). Parts add the members they call.
package iq;

public final class b_2 {
    private b_2() {
    }

    private static final long MAX_NANOS = 4611686018426999999L;
    private static final long MAX_MILLIS = 4611686018427387903L;

    private static boolean inMillis(long raw) {
        return (raw & 1L) == 1L;
    }

    private static long value(long raw) {
        return raw >> 1;
    }

    private static long ofNanos(long nanos) {
        return nanos << 1;
    }

    private static long ofMillis(long millis) {
        long clamped = Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis));
        return (clamped << 1) + 1;
    }

    /** The sum of two durations. */
    public static long g(long a, long b) {
        if (!inMillis(a) && !inMillis(b)) {
            long sum = value(a) + value(b);
            if (sum >= -MAX_NANOS && sum <= MAX_NANOS) {
                return ofNanos(sum);
            }
            return ofMillis(sum / 1_000_000L);
        }
        long am = inMillis(a) ? value(a) : value(a) / 1_000_000L;
        long bm = inMillis(b) ? value(b) : value(b) / 1_000_000L;
        return ofMillis(am + bm);
    }

    /** The negated duration. */
    public static long i(long raw) {
        return (-value(raw) << 1) | (raw & 1L);
    }
}
