// Stand-in for the drag handling of the library-internal node app.ui3.ScrollLayoutNode (a t2.k) that
// LambdaDispatcher2 kind 0 launches in the node's scope: the node sums the drag offsets.
package app.ui3

import androidx.compose.ui.geometry.Offset

fun t2.k.onEvent(offset: Offset) {
    dragX += offset.x
    dragY += offset.y
}
