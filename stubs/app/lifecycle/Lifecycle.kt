// Stand-in (made-up name): Glide's request-manager lifecycle (listeners added and removed),
// implemented by app.support.AppServiceAdapter as the application lifecycle.
package app.lifecycle

import app.pool.StateListener

interface Lifecycle {
    fun addListener(listener: StateListener)
    fun removeListener(listener: StateListener)
}
