// Stand-in for a library-internal suspend lambda (made-up name): runs a block in its scope and
// completes a kq.z_2 slot with its result or failure (androidx.lifecycle.t_2 kind 10).
package c0

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class a0_2(@JvmField val slot: kq.z_2.Slot, @JvmField val block: Function2<*, *, *>, completion: Continuation<*>?) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        try {
            slot.d.complete((block as suspend CoroutineScope.() -> Any?)(scope))
        } catch (error: Throwable) {
            slot.d.completeExceptionally(error)
        }
    }
}
