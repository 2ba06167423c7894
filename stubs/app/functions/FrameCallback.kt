// Stand-in (made-up name): called on each animation frame.
package app.functions

fun interface FrameCallback {
    fun onFrame(value: Float)
}
