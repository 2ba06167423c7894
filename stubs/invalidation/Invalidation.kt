// Compose UI's invalidateDraw under a made-up holder name.
package invalidation

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object Invalidation {
    @JvmStatic
    fun invalidate(node: DrawModifierNode) = node.invalidateDraw()
}
