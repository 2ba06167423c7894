// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package ud

/** A stream that remembers the exception y a read ran into. */
open class d_2 {
    @JvmField
    var y: Exception? = null
}
