// Stand-in: a library class that the decompiled AppTaskHandler (a kind-switch) names under a made-up
// name; only its own kinds use it and nothing outside constructs those kinds. Members as called.
package pc

import android.graphics.Bitmap

/** The weak second level of the bitmap cache: o keeps a bitmap too large for the first. */
open class e0_2 {
    @JvmField
    val entries = java.util.WeakHashMap<hc.a_2, Bitmap>()

    open fun o(key: hc.a_2, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
        entries[key] = bitmap
    }
}
