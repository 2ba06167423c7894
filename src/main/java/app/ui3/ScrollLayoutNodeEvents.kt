package app.ui3

import androidx.compose.ui.geometry.Offset

/**
 * The node's drag event (LambdaDispatcher2 kind 0 runs it in the node's scope): the latest drag
 * offset is kept in velocityX/velocityY.
 */
fun ScrollLayoutNode.onEvent(offset: Offset) {
    velocityX = offset.x
    velocityY = offset.y
}
