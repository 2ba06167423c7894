// Stand-in: the wrapper a realtime connection's dispatch hands to its listeners (made-up name).
package events

import records.EventRecord

class EventWrapper(@JvmField val record: EventRecord)
