package app.logging;

import android.util.Log;

/** Stand-in for the Volley-copy debug log (VolleyLog) under this made-up name: debug lines go to the Android log. */
public final class Logger2 {
    public static boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    private Logger2() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
