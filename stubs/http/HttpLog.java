package http;

import android.util.Log;

import java.util.Locale;

/** Stands in for the Volley-copy log (VolleyLog): messages under the tag "Volley". */
public final class HttpLog {
    public static boolean DEBUG = Log.isLoggable("Volley", Log.VERBOSE);

    private HttpLog() {
    }

    /**
     * Returns only the formatted message, so verbose and error log it bare, unlike Volley's
     * VolleyLog, which prefixes each message with the thread id and calling method.
     */
    public static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public static void verbose(String format, Object... args) {
        if (DEBUG) Log.v("Volley", format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("Volley", format(format, args));
    }
}
