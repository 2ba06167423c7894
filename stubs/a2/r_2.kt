// Stand-in: a library lambda under a made-up name (kind, two captured values): the failure callback a
// cache editor's sink gets (SessionHelper kind 0); it does nothing here.
package a2

class r_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : (Any?) -> Unit {
    override fun invoke(error: Any?) {}
}
