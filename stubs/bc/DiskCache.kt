// Stand-ins: Coil's disk LRU cache pieces under made-up names, only as SessionHelper's editor kind 0
// reads them (nothing in the app builds that kind): g_2 the cache (M its file system; a(cache, editor,
// success) completes an edit), c_2 an entry (g its editor, d its files), e_2 the file system (f exists,
// k parent), h_2 a sink that reports its failures.
package bc

import okio.Path
import okio.Sink

abstract class g_2 {
    abstract val M: e_2

    /** Set when the journal could not be rebuilt (app.ui.SwitchLambda2 kind 7). */
    @JvmField
    var H: Boolean = false

    companion object {
        @JvmStatic
        fun a(cache: g_2, editor: Any?, success: Boolean) {}
    }
}

class c_2 {
    @JvmField
    var g: Any? = null

    @JvmField
    val d: ArrayList<Any?> = ArrayList()
}

interface e_2 {
    fun f(path: Path): Boolean

    fun k(path: Path): Path?
}

class h_2(delegate: Sink, @JvmField val onException: Any?) : Sink by delegate
