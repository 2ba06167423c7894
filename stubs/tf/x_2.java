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

    public static <T> T h(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
