// Stand-in: the pieces of Compose's pointer interop filter (pointerInteropFilter: the event, its
// changes, the dispatch state, the filter, dispatching to a motion event) under the made-up names
// of onboarding2.TaskHolder kind 23.
package pointer

import android.view.MotionEvent
import animation.FloatSpec
import animation.SpecList

/** One pointer's change in an event. */
class PointerChange {
    /** Where the pointer is and was at the last event (packed offsets). */
    @JvmField var position: Long = 0L
    @JvmField var previousPosition: Long = 0L
    private var consumed = false
    fun isConsumed(): Boolean = consumed
    fun consume() {
        consumed = true
    }
}

/** Whether the view under the pointer may take the gesture (y: it may). */
class NativeEvent(@JvmField val motionEvent: MotionEvent?) {
    @JvmField var y: Boolean = false
}

class PointerEvent(@JvmField val changes: List<PointerChange>, @JvmField val nativeEvent: NativeEvent?)

enum class DispatchState { Unknown, Dispatching, NotDispatching }

/** Hands motion events to [onTouchEvent]; disallowIntercept keeps parents from taking them. */
class InteropFilter(@JvmField val onTouchEvent: (MotionEvent) -> Boolean) {
    @JvmField var disallowIntercept = false
}

/** Sends the filter a cancel event. */
class CancelCallback(@JvmField val filter: InteropFilter, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is MotionEvent) filter.onTouchEvent(value)
    }
}

object PointerDispatch {
    /**
     * Turns the event into a motion event at [offset] (packed x and y floats of the root position)
     * and hands it to [callback]; [cancel] sends ACTION_CANCEL instead.
     */
    @JvmStatic
    fun dispatch(event: PointerEvent, offset: Long, callback: (Any?) -> Unit, cancel: Boolean) {
        val source = event.nativeEvent?.motionEvent ?: return
        val motion = MotionEvent.obtain(source)
        if (cancel) motion.action = MotionEvent.ACTION_CANCEL
        motion.offsetLocation(-Float.fromBits((offset ushr 32).toInt()), -Float.fromBits(offset.toInt()))
        callback(motion)
        motion.recycle()
    }
}

/** Every dimension animated by the same spec. */
class SingleSpecList(@JvmField val kind: Int, @JvmField val spec: FloatSpec) : SpecList {
    override fun get(index: Int): FloatSpec = spec
}
