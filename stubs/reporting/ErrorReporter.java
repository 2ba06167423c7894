package reporting;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics under the name the app uses). Nothing is
 * sent anywhere: breadcrumb lines and non-fatal exceptions go to the Android log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {}

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** getInstance() under the name the summary dialog calls. */
    public static ErrorReporter get() {
        return INSTANCE;
    }

    /** A breadcrumb line that would go with the next report. */
    public void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** A non-fatal exception. */
    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal: " + throwable, throwable);
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }

    public void reportException(Throwable throwable) {
        recordException(throwable);
    }

    /** A non-fatal report given as a message only. */
    public void report(String message) {
        recordException(new RuntimeException(message));
    }
}
