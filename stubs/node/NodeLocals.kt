// Stand-in holders for Compose ui node helpers as the decompiled context-menu code names them
// (app.ui.dispatch.DispatchLambda kind 14): a node's current composition-local value, and the
// Android composition local it reads (the host View).
package node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

object NodeLocals {
    @JvmStatic
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

object AndroidLocals {
    @JvmField
    val compositionLocal = androidx.compose.ui.platform.LocalView
}
