// Compose UI's DrawModifierNode under a made-up name (MultiTask kinds 3 and 6 invalidate its drawing).
package redraw

typealias RedrawTarget = androidx.compose.ui.node.DrawModifierNode
