// Stand-in: a realtime connection's event dispatch (MultiStateHolder kind 11) under made-up names:
// the manager hands each wrapped event record to its listeners with the tick counts.
package connection

import events.EventWrapper

class ConnectionManager {
    val listeners = ArrayList<(EventWrapper, Int, Int) -> Unit>()

    fun dispatch(event: EventWrapper, now: Int, lastTickCount: Int) {
        for (listener in listeners) listener(event, now, lastTickCount)
    }
}
