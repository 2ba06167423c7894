// Stand-in: a library's log helper under a made-up name; it writes an info line to Android's log.
package app.util5;

import android.util.Log;

public final class LogWriter {
    private LogWriter() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
