// la.y_2: kotlin.collections' merged facade under a made-up name (static holder): H(array) listOf,
// Z(a, b) the two-element list. Parts add the members they call.
package la;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class y_2 {
    private y_2() {
    }

    public static <T> List<T> H(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> Z(Object first, Object second) {
        return CollectionsKt.listOf(first, second);
    }
}
