// Compose runtime pieces under made-up names that LambdaDispatcher2 names: holders handing on to the
// real runtime (ComposeHelpers: updateChangedFlags and the Updater steps, as runtime.Updaters)
// and stand-ins for library-internal classes of the runtime (the
// recomposer's change handling, remember observers, a restorable saved state), with only the
// members the hub names.
package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutationPolicy
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow

object ComposeHelpers {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = compose.ComposerKt.updateChangedFlags(flags)

    @JvmStatic
    fun <V> setNodeValue(composer: Composer, value: V, setter: Any?.(V) -> Unit) = runtime.Updaters.set(composer, value, setter)

    @JvmStatic
    fun setNodeKeyHash(composer: Composer, keyHash: Int, setter: Any?.(Int) -> Unit) = runtime.Updaters.updateKeyHash(composer, keyHash, setter)

    @JvmStatic
    fun applyNodeUpdate(composer: Composer, block: Any?.() -> Unit) = runtime.Updaters.applyDeferred(composer, block)
}

object RuntimeErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** A remembered object that is told when it is released from a composition node. */
interface NodeLifecycleCallback

/** A remembered object that observes a composition and is forgotten with it. */
interface ObserverHolder

/** A recompose scope's handle; release drops it. */
interface ScopeHandle {
    fun release()
}

/** The recomposer's side of a snapshot change (Recomposer's apply observer). */
interface RecomposeCoordinator {
    val stateLock: Any
    val state: StateFlow<Recomposer.State>
    val invalidations: MutableCollection<Any?>
    /** The work continuation to resume once the state is derived again, or null. */
    fun deriveStateLocked(): CancellableContinuation<Unit>?
}

/** The value a MutableState saver stores: the inner saver's value and the state's policy. */
class RestorableMutableState(@JvmField val value: Any, @JvmField val policy: SnapshotMutationPolicy<Any?>)
