package app.requests;

import http.HttpLog;

/** Stands in for the Volley-copy log's message builder under the name the requests use. */
public final class Logger2 {
    private Logger2() {
    }

    public static String format(String format, Object... args) {
        return HttpLog.format(format, args);
    }
}
