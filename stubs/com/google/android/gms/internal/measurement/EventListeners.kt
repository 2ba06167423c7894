// Stand-ins (made-up names): the measurement SDK's event-listener registry (l1_2: c = the listeners
// with their proxies, f = the service when bound, c(task) queues work), the listener proxy (i1_2)
// and the queued registration (z0). Nothing is bound here, so registrations queue.
package com.google.android.gms.internal.measurement

interface EventService {
    fun registerOnMeasurementEventListener(proxy: i1_2)
}

class i1_2(@JvmField val listener: events.EventListener)

class l1_2 {
    @JvmField
    val c: MutableList<Any?> = ArrayList()

    @JvmField
    val f: EventService? = null

    private val queued = ArrayList<Runnable>()

    fun c(task: Runnable) {
        queued.add(task)
    }
}

class z0(private val registry: l1_2, private val proxy: i1_2, private val kind: Int) : Runnable {
    override fun run() {
        registry.f?.registerOnMeasurementEventListener(proxy)
    }
}
