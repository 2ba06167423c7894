// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package ad

/** A held resource. */
interface h0_2<T> {
    fun get(): T
}
