// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package g3

/** Moves between text segment boundaries: a/u forward, m/t backward; -1 when there is none. */
interface d_2 {
    fun a(offset: Int): Int
    fun m(offset: Int): Int
    fun t(offset: Int): Int
    fun u(offset: Int): Int
}
