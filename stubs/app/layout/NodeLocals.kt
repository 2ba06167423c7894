// Compose UI's currentValueOf (a modifier node reading a CompositionLocal) under a made-up holder;
// the view configuration comes back wrapped as ViewSettings.
package app.layout

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.ViewConfiguration
import app.platform.ViewSettings

object NodeLocals {
    @JvmStatic
    fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<ViewConfiguration>): Any =
        ViewSettings(node.currentValueOf(local))
}
