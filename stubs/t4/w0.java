// Stand-in: androidx.core's ViewCompat under a made-up name; `a` is its per-view map (a weak map
// keyed by view), private in the real class.
package t4;

import java.util.WeakHashMap;

public final class w0 {
    public static final WeakHashMap a = new WeakHashMap();

    private w0() {
    }
}
