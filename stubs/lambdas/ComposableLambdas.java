package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stand-in holder (names.md R2): rememberComposableLambda under the made-up name. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        // Tracked is fixed true; Compose lets callers choose.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
