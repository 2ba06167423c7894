// Stand-in (made-up name): something that holds a Compose draw node, or none (MultiTask kind 6).
package holder

import androidx.compose.ui.node.DrawModifierNode

interface NodeHolder {
    val node: DrawModifierNode?
}
