// Holder: Compose's semantics invalidation under a made-up name (see /work/notes/names.md).
package node

import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateSemantics

object NodeSemantics {
    /** Recomputes the semantics of [node] when it is a semantics node. */
    @JvmStatic
    fun invalidate(node: Any?) {
        (node as? SemanticsModifierNode)?.invalidateSemantics()
    }
}
