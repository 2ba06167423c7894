// Stand-in (made-up name): the slot of a running job that androidx.lifecycle.t_2 kind 14 replaces
// (it takes the previous job out, launches the next and stores it in the empty slot).
package app.scoped

import java.util.concurrent.atomic.AtomicReference

class ScopedTask {
    @JvmField
    val b = AtomicReference<Any?>(null)
}
