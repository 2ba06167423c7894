// modifiers.ModifierNode: a node of a layout node's modifier chain (see stubs/app/glue/LayoutNodes.kt).
package modifiers

typealias ModifierNode = app.glue.ModifierNodeImpl
