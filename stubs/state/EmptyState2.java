// Holder for Kotlin's empty list under a made-up name: EMPTY is emptyList().
package state;

import java.util.List;

public final class EmptyState2 {
    public static final List<android.view.View> EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyState2() {}
}
