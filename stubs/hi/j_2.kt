// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package hi

/** A service connection: e the pending completion sources, guarded by f. */
open class j_2 {
    @JvmField
    val e: MutableSet<Any?> = HashSet()

    @JvmField
    val f = Any()
}
