/*
 * Exposes ComposeUiNode's companion constructor and setters as static fields; APPLY_BLOCK ignores
 * its node.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stand-in holder (names.md R2): the ComposeUiNode setters (as t2.g_2). APPLY_BLOCK: Compose 1.7.6 has no node-init check. */
public final class UiNodeSetters {
    public static final NodeFactory CONSTRUCTOR = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    public static final Function1 APPLY_BLOCK = node -> kotlin.Unit.INSTANCE;

    private UiNodeSetters() {
    }
}
