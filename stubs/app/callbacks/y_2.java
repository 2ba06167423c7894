// Holder (names.md R2): Kotlin's collection builders under the made-up facade name that
// app.migration.ActivityPrefs calls. Z(array) = listOf(vararg elements).
package app.callbacks;

import java.util.List;

public final class y_2 {
    private y_2() {
    }

    public static <T> List<T> Z(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
