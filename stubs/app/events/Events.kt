// Stand-ins for a library-internal event sink and the pair it is handed (SwitchRunnable kind 22).
package app.events

class EventPair(@JvmField val first: Any?, @JvmField val second: Any?)

fun interface EventSink {
    fun handle(first: Any?, second: Any?)
}
