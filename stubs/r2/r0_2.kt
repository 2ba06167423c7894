// Stand-in for a library-internal Compose UI node callback under the made-up name r2.r0_2 (ActionHandler
// kind 4 runs b() on each one of a vector).
package r2

fun interface r0_2 {
    fun b()
}
