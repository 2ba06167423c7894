package t2;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in holder for the ComposeUiNode setters the decompiled node code names t2.g_2.*: each is
 * the real ComposeUiNode.Companion member. h is the node-init check of newer Compose; 1.7.6 has
 * none, so it does nothing.
 */
public final class g_2 {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 h = node -> kotlin.Unit.INSTANCE;

    private g_2() {
    }
}
