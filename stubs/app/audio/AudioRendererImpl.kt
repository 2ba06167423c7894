// Stand-ins: media3's audio renderer and its event dispatcher (made-up names): errors are posted
// to the dispatcher's handler as an EventTask.
package app.audio

import android.os.Handler

open class AudioRendererImpl(@JvmField val eventDispatcher: EventDispatcher)

class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: ((Exception) -> Unit)?)

class EventTask(@JvmField val dispatcher: EventDispatcher, @JvmField val error: Exception, @JvmField val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.invoke(error)
    }
}
