// Stand-in for a library-internal class of the Compose runtime (the remember-observer dispatcher of
// a composition, made-up name); only the members LambdaDispatcher2 (kind 5) names.
package app.remember

import app.runtime.ObserverHolder

interface RememberDispatcher {
    /** The nodes being released, made on the first one. */
    var releasing: Any?
    /** The node callbacks to tell (an app.state.CallbackList). */
    val nodeCallbacks: Any?
    fun forgetting(observer: ObserverHolder)
}
