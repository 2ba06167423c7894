/*
 * Ties a keyed entry to a lifecycle: b registers y.b.C under key x and starts observing, z marks
 * it attached so a second b fails, and ON_DESTROY clears z and stops observing so b may run again.
 */
package androidx.lifecycle

import app.ui2.g_2
import ra.e_2

class u0_2(
    @JvmField val x: String,
    @JvmField val y: t0_2
) : LifecycleEventObserver, AutoCloseable {
    @JvmField
    var z = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            z = false
            source.lifecycle.removeObserver(this)
        }
    }

    /** Observes [lifecycle] and registers the provider of [y] in [registry] under [x]. */
    fun b(registry: e_2, lifecycle: Lifecycle) {
        check(!z) { "Already attached to lifecycleOwner" }

        z = true
        lifecycle.addObserver(this)
        registry.c(x, y.b.C as g_2)
    }

    override fun close() {
    }
}
