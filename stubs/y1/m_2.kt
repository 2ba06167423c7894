// Stand-in for a library-internal class of Compose UI (made-up name): a pending action that a(x)
// releases once (androidx.lifecycle.t_2's default body, when the window has lost focus).
package y1

class m_2(@JvmField val action: Runnable?) {
    @JvmField
    var released: Boolean = false

    companion object {
        @JvmStatic
        fun a(x: m_2) {
            if (!x.released) {
                x.released = true
                x.action?.run()
            }
        }
    }
}
