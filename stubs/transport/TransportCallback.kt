// Stand-in (made-up name): the data-transport schedule callback; null means the event was queued.
package transport

fun interface TransportCallback {
    fun onSchedule(error: Exception?)
}
