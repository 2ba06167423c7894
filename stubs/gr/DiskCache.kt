// Stand-ins: OkHttp's disk LRU cache pieces under made-up names, as SessionHelper's editor kind 9 reads
// them (nothing in the app builds that kind): g_2 the cache (b(editor, success) completes an edit, G
// closed), d_2 an entry (e readable, g its editor, d its files, f zombie).
package gr

abstract class g_2 {
    @JvmField
    var G: Boolean = false

    abstract fun b(editor: Any?, success: Boolean)
}

class d_2 {
    @JvmField
    var e: Boolean = false

    @JvmField
    var g: Any? = null

    @JvmField
    val d: ArrayList<Any?> = ArrayList()

    @JvmField
    var f: Boolean = false
}
