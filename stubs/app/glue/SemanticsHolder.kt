// Stand-in: a modifier node that can be switched off, under the made-up name the decompiled
// traversal and semantics lambdas cast to (see /work/notes/names.md).
package app.glue

interface SemanticsHolder : androidx.compose.ui.node.TraversableNode {
    var active: Boolean
}
