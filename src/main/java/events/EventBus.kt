package events

/** A small event bus: post(key, event) hands the event to every subscriber. */
class EventBus {
    private val subscribers = ArrayList<(Any?) -> Unit>()

    fun subscribe(subscriber: (Any?) -> Unit) {
        subscribers.add(subscriber)
    }

    fun unsubscribe(subscriber: (Any?) -> Unit) {
        subscribers.remove(subscriber)
    }

    fun post(key: Any?, event: Any?) {
        for (subscriber in subscribers.toList()) subscriber(event)
    }
}
