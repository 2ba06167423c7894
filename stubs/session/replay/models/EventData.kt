// Stand-in (the session-replay library's event payload base, missing from the tree): the payload
// of a SessionEvent, named by its discriminator (DetailedData, AttributesData ...).
package session.replay.models

abstract class EventData {
    abstract val discriminator: String
}
