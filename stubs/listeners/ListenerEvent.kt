// Stand-in (made-up name): an event handed to each listener of a set (media3's ListenerSet.Event).
package listeners

interface ListenerEvent<T> {
    fun invoke(o: T)
}
