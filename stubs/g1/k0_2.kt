// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package g1

/** A source of entries that can be listed from a given index (null: all). */
interface k0_2 {
    fun n(index: Int?): List<Any?>
}
