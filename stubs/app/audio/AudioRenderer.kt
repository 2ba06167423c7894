// Stand-ins (made-up names): media3's audio renderer with its event dispatcher, and the task that
// reports an audio sink error on the dispatcher's handler.
package app.audio

import android.os.Handler

class EventDispatcher(@JvmField val handler: Handler?)

class AudioRendererImpl(@JvmField val eventDispatcher: EventDispatcher)

class EventTask(private val dispatcher: EventDispatcher, private val error: Exception, private val kind: Int) : Runnable {
    override fun run() {
        android.util.Log.w("AudioRenderer", "Audio sink error", error)
    }
}
