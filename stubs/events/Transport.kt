// Stand-ins (made-up names): a data-transport request (the backend it goes to) and event (its
// payload), as app.scheduling.BackgroundTask kind 0 reads them.
package events

class BackendRequest(@JvmField val backendName: String)

class TransportEvent(@JvmField val payload: Any?)
