/*
 * A CoroutineScope bound to lifecycle x, which t_2's branch 0 registers as an observer. Once x
 * reads DESTROYED, at construction or on any event, context y goes to kq.z_2.i, and on events it
 * also unregisters itself.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class u_2(
    @JvmField val x: Lifecycle,
    coroutineContext: CoroutineContext
) : LifecycleEventObserver, CoroutineScope {
    @JvmField
    val y: CoroutineContext = coroutineContext

    init {
        if (x.currentState == Lifecycle.State.DESTROYED) {
            kq.z_2.i(coroutineContext, null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val x = this.x
        if (x.currentState.compareTo(Lifecycle.State.DESTROYED) <= 0) {
            x.removeObserver(this)
            kq.z_2.i(y, null)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = y
}
