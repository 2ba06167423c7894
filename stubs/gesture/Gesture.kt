// Stand-ins: the session-replay SDK's event processing and bitmap pool (the SDK is not served,
// see norlavo.NorlaVo); only the members that its clean-up (app.ops.MultiTaskSuspendLambda
// route 7) names.
package gesture

import android.graphics.Bitmap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The processors that receive recorded events. */
class ProcessorRegistry {
    @JvmField val processors: MutableList<EventProcessor> = ArrayList()
}

/** Turns recorded events into replay data on its own serial queue. */
class EventProcessor(@JvmField val registry: ProcessorRegistry) {
    @JvmField val eventSerialQueue: ExecutorService = Executors.newSingleThreadExecutor()
}

/** The reusable bitmaps of the screen captures. */
class BitmapPoolHolder {
    @JvmField var pool: MutableList<Bitmap>? = ArrayList()

    companion object {
        @JvmField val instance = BitmapPoolHolder()
    }
}
