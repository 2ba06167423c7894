// Stand-in (made-up name): the state broker's key matcher: c(subscriber key, data key) says whether
// a subscriber hears a change.
package he

interface c_2 {
    fun c(subscriber: Any?, data: Any?): Boolean
}
