// Stand-in (made-up name): told each animation frame's scroll change.
package app.functions

fun interface FrameCallback {
    fun onFrame(delta: Float)
}
