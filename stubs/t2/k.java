// Stand-in for a library-internal base of Compose ui under a made-up name (DelegatingNode as the
// decompiled Java node app.ui3.ScrollLayoutNode extends it; it extends the real DelegatingNode, so
// Kotlin callers see the node's coroutineScope, but Java cannot implement Compose's node interfaces,
// whose members take value classes): R0(node) keeps a delegate.
package t2;

import java.util.ArrayList;
import java.util.List;

public abstract class k extends androidx.compose.ui.node.DelegatingNode {
    public final List<Object> delegates = new ArrayList<>();

    /** Modifier.Node's coroutineScope: the scope the node's work runs in (the main thread). */
    public final kotlinx.coroutines.CoroutineScope coroutineScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    /** Adds [node] as a delegate and returns it. */
    public final <T> T R0(T node) {
        delegates.add(node);
        return node;
    }
}
