// Crashlytics' stream helpers under a made-up name (the library is not served): read a stream
// to text, close quietly.
package utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FirebaseUtils {
    private FirebaseUtils() {}

    /** The whole stream as UTF-8 text. */
    public static String readFileInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Closes c; a failure is only logged with message. */
    public static void closeOrLog(Closeable c, String message) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            Log.e("FirebaseUtils", message, e);
        }
    }
}
