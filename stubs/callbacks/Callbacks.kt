// Stand-ins: small callbacks of library code under made-up names: a coroutine completion action,
// and a callback whose kind picks its body (4: a completion handler handing the cause to its
// action; 10: the pointer-interop dispatch callback handing each motion event to its filter).
package callbacks

import android.view.MotionEvent

fun interface CompletionAction {
    fun onCompleted(cause: Throwable?)
}

class IndexedCallback(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (first as CompletionAction).onCompleted(value as Throwable?)
            else -> {
                val filter = second as pointer.InteropFilter
                if (value is MotionEvent) filter.onTouchEvent(value)
            }
        }
    }
}
