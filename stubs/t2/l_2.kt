// Compose UI's node invalidation under a made-up holder name (t2.l_2.k = invalidateDraw), and
// v(node) = requireLayoutNode as the decompiled Java node app.ui3.ScrollLayoutNode reads it (the
// layout node's density; stand-in: the display's).
package t2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw

object l_2 {
    /** Redraws the node when it draws (a DrawModifierNode); other nodes have nothing to redraw. */
    @JvmStatic
    fun k(node: Any?) {
        if (node is DrawModifierNode) node.invalidateDraw()
    }

    @JvmStatic
    fun v(node: Any?): LayoutNodeRef {
        val metrics = android.content.res.Resources.getSystem().displayMetrics
        return LayoutNodeRef(r3.c_2(metrics.density, metrics.scaledDensity / metrics.density))
    }

    /** h(node, local) = currentValueOf: the local's value where the node sits. */
    @JvmStatic
    fun h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? = @Suppress("UNCHECKED_CAST") node.currentValueOf(local as CompositionLocal<Any?>)
}
