package collections;

import java.util.Map;

/** Holder for Kotlin's map functions under the name the decompiled code uses: plus is MapsKt.plus. */
public final class MapUtils {
    private MapUtils() {}

    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        return kotlin.collections.MapsKt.plus(first, second);
    }
}
