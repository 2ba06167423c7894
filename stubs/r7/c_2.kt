// Stand-in for a library-internal class of media3 ExoPlayer (the analytics collector); only the
// members the decompiled code names (TaskRunnable kind 2): L() the current event time, M(time,
// id, event) records an event for its listeners (here: the last one is kept).
package r7

class c_2 {
    @JvmField
    var lastEvent: Triple<Long, Int, Any?>? = null

    fun L(): Long = android.os.SystemClock.elapsedRealtime()

    fun M(eventTime: Long, eventId: Int, event: Any?) {
        lastEvent = Triple(eventTime, eventId, event)
    }
}
