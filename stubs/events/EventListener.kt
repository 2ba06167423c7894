// Stand-in (made-up name): an analytics event listener (onEvent(origin, name, params, timestamp)).
package events

interface EventListener {
    fun onEvent(origin: String?, name: String?, params: android.os.Bundle?, timestamp: Long)
}
