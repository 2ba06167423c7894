// tf.x_2: Play services preconditions under a made-up name (static holder): f throws on the main
// thread, h throws on null. Parts add the members they call.
package tf;

import android.os.Looper;

public final class x_2 {
    private x_2() {
    }

    public static void f(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotEmpty: the string, which must not be null or empty. */
    public static String d(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T h(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
