// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package hc

import android.graphics.Bitmap
import android.util.LruCache

/** The key of a cached bitmap. */
open class a_2

/** A cached bitmap with its extras. */
class b_2(@JvmField val a: Bitmap, @JvmField val b: Map<*, *>)

/** A cache entry with the size it counts for. */
class d_2(@JvmField val a: Bitmap, @JvmField val b: Map<*, *>, @JvmField val c: Int)

/** A size-bounded cache of d_2 entries, each counted by its size. */
class e_2(maxSize: Int, @JvmField val owner: Any?) : LruCache<Any, Any>(maxSize) {
    override fun sizeOf(key: Any, value: Any): Int = (value as? d_2)?.c ?: 1
}

/** A memory cache of bitmaps: b trims it for a memory level, r stores, w looks up. */
interface g_2 {
    fun b(level: Int)
    fun r(key: a_2, bitmap: Bitmap, extras: Map<*, *>)
    fun w(key: a_2): b_2?
}
