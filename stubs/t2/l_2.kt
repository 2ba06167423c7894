// Compose UI's node invalidation under a made-up holder name (t2.l_2.k = invalidateDraw).
package t2

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object l_2 {
    /** Redraws the node when it draws (a DrawModifierNode); other nodes have nothing to redraw. */
    @JvmStatic
    fun k(node: Any?) {
        if (node is DrawModifierNode) node.invalidateDraw()
    }
}
