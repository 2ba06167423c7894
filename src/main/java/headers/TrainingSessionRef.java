package headers;

import app.headers.BackwardCompat;

public final class TrainingSessionRef {
    private TrainingSessionRef() {}

    /** Logs an equality check of first (never null) against second. */
    public static void logEqualityCheck(Object first, Object second) {
        BackwardCompat.logEqualityCheck(first, second);
    }
}
