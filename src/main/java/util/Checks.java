package util;

import app.headers.BackwardCompat;

/** Small checks of the data model. */
public final class Checks {
    private Checks() {}

    /** value kept between min and max. */
    public static float clampFloat(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /** Logs an equality check of first (never null) against second. */
    public static void logEqualityCheck(Object first, Object second) {
        BackwardCompat.logEqualityCheck(first, second);
    }

    /** value, which must not be null: a null throws NullPointerException with message. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
