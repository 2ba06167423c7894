package layout;

import androidx.compose.foundation.layout.BoxScopeInstance;

/** Stand-in holder (names.md R2): the Box scope (align) under the made-up name. */
public final class BoxScope {
    public static final androidx.compose.foundation.layout.BoxScope INSTANCE = BoxScopeInstance.INSTANCE;

    private BoxScope() {
    }
}
