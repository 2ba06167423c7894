// Stand-ins: Glide's disk LRU cache pieces under made-up names, as SessionHelper's editor kind 17 reads
// them (nothing in the app builds that kind): d_2 the cache (D values per entry, x its folder, a(cache,
// editor, success) completes an edit), b_2 an entry (e readable, f its editor, d its files).
package uc

import java.io.File

open class d_2(@JvmField val x: File, @JvmField val D: Int) {
    companion object {
        @JvmStatic
        fun a(cache: d_2, editor: Any?, success: Boolean) {}
    }
}

class b_2(@JvmField val d: Array<File>) {
    @JvmField
    var e: Boolean = false

    @JvmField
    var f: Any? = null
}
