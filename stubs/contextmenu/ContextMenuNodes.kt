// Stand-in for library-internal classes of Compose foundation's text context menu (the gesture node
// that shows the menu, the traversable node that carries its data) under the made-up names
// app.ui.dispatch.DispatchLambda kinds 14 and 15 name; only the members the hub names.
package contextmenu

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import menu.ContextMenuData

class MenuGestureNode(@JvmField val onShow: (ContextMenuData, Any?) -> Unit) : Modifier.Node(), CompositionLocalConsumerModifierNode

class MenuDataNode(@JvmField val data: ContextMenuData) : Modifier.Node(), app.glue.SemanticsHolder {
    override var active: Boolean = true
    override val traverseKey: Any get() = "TextContextMenuDataNode.TraverseKey"
}
