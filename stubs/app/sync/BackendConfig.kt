// Stand-in (made-up name): a data-transport backend that adds its own fields to an event before it
// is queued (app.scheduling.BackgroundTask kind 0).
package app.sync

interface BackendConfig : backend.TransportBackend {
    fun decorate(event: events.TransportEvent): events.TransportEvent
}
