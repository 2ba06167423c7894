// Stand-in: one event of a realtime connection's log (made-up name): its name and time.
package records

class EventRecord(@JvmField val name: String?, @JvmField val time: Long)
