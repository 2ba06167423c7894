// Stand-in (made-up name): a data-transport backend, registered by name in
// app.scheduling.TransportScheduler.
package backend

interface TransportBackend
