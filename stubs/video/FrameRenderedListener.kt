// Stand-in: told when the codec rendered a frame.
package video

fun interface FrameRenderedListener {
    fun onFrameRendered(adapter: Any?, presentationTimeUs: Long, nanoTime: Long)
}
