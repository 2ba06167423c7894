// Stand-ins (made-up names): the data-transport runtime pieces that app.scheduling.BackgroundTask
// kinds 0 and 1 run (library bodies of that kind-switch; the app builds neither kind). Kind 0
// schedules an event on a registered backend: TransportScheduler keeps the backends by name, hands
// the event to its queue, and ScheduleEventRunnable kind 1 stores it in `events`. Kind 1 writes a
// crash report's user metadata to a ProfileStore (stubs/storage/ProfileStore.kt).
package app.scheduling

import java.util.logging.Logger

class TransportScheduler(@JvmField val eventQueue: Any?) {
    /** Backends by name. */
    @JvmField
    val backendRegistry = HashMap<String, backend.TransportBackend>()

    /** The events handed on, in order. */
    @JvmField
    val events = ArrayList<Pair<events.BackendRequest, events.TransportEvent>>()

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger("TransportScheduler")
    }
}
