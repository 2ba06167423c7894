// Stand-ins: the session-replay SDK's recorder internals (the SDK is not served, see NorlaVo.kt);
// only the members that its clean-up before initialisation (app.ops.MultiTaskSuspendLambda
// routes 6 and 7) names. Nothing is recorded: the recorder holds its jobs, listeners and events.
package norlavo

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import gesture.EventProcessor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlinx.coroutines.Job

/** The app-lifecycle observer that starts the recorder once the app is in the foreground. */
interface SessionCallback : DefaultLifecycleObserver

/** The recorder's lifecycle observer. */
class SessionCallbackImpl(@JvmField val helper: NorlaVoHelper) : SessionCallback

/** Schedules the screen captures. */
class CaptureScheduler {
    @JvmField var captureJob: Job? = null
}

/** The recorded events, guarded by lock, and the processor that consumes them. */
class EventStore {
    @JvmField var processor: EventProcessor? = null
    @JvmField val lock = ReentrantReadWriteLock()
    @JvmField val events = ArrayList<Any?>()
}

class NorlaVoHelper {
    /** Told of each new root view, to attach the recorder to it. */
    @JvmField val rootViewListener: Any = Any()
    @JvmField var initJob: Job? = null
    @JvmField val captureScheduler = CaptureScheduler()
    @JvmField val eventStore = EventStore()
    var isRecording: Boolean = false
        private set

    /** Nothing is attached to views: this stand-in records nothing. */
    fun detachFromView(view: View) {
    }

    fun stopRecording() {
        isRecording = false
    }
}
