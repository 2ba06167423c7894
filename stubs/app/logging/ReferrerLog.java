package app.logging;

import android.util.Log;

/** Stand-in for the Install Referrer library's logger (made-up name). */
public final class ReferrerLog {
    private static final String TAG = "InstallReferrerClient";

    private ReferrerLog() {}

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
