// Stand-in for a library-internal class of Material (an animated behavior that tells its state
// listeners when its animation starts and ends, made-up names); only the members
// BehaviorAnimationListener (kind 4) names.
package listeners

interface ListenerHost {
    val listeners: List<StateListener>
}

interface StateListener {
    fun onStart(host: ListenerHost)
    fun onEnd(host: ListenerHost)
}
