// Stand-in for Firebase Performance's AppStartTrace (not served); only the member SwitchRunnable
// kind 8 names: y, its transport manager, whose c(record, state) logs a trace. Nothing leaves this
// machine: the records are kept.
package com.google.firebase.perf.metrics

import app.perf.ProcessState
import app.perf.TraceRecord

class AppStartTrace {
    class TransportManager {
        val logged = ArrayList<Pair<TraceRecord, ProcessState>>()

        fun c(record: TraceRecord, state: ProcessState) {
            synchronized(logged) { logged.add(record to state) }
        }
    }

    @JvmField
    val y = TransportManager()
}
