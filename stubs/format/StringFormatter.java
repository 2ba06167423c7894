// format.StringFormatter: an outlined debug log call under a made-up name (the prefix and the value
// go to the Android log under the tag). Callers elsewhere may add their members here.
package format;

import android.util.Log;

public final class StringFormatter {
    private StringFormatter() {}

    /** Logs prefix followed by value under tag. */
    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }
}
