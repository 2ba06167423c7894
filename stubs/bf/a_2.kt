// Stand-in for a library-internal lambda of media3 (made-up name): kind 1 is the empty callback
// a surface joins a SurfaceSyncGroup with.
package bf

class a_2(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
