// Stand-in: Firebase Performance's URL-connection instrumentation (no Firebase here): the
// connection is handed back as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(URLConnection connection) {
        return connection;
    }
}
