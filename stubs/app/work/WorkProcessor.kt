// Stand-in for a library-internal class of WorkManager 2.9.1 (Processor: its lock and outer
// execution listeners are private); only the members SwitchRunnable kind 2 names.
package app.work

import androidx.work.impl.ExecutionListener

class WorkProcessor {
    @JvmField
    val lock = Any()

    @JvmField
    val outerListeners = ArrayList<ExecutionListener>()
}
