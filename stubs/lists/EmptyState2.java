package lists;

import java.util.List;

/**
 * Stands in for Kotlin's empty-list object under a made-up name: INSTANCE is kotlin's own
 * emptyList().
 */
public final class EmptyState2 {
    private EmptyState2() {}

    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
}
