// Stand-in (made-up name): Glide's resource holder (a decoded resource, get() hands it out).
package app.data.misc

open class BitmapResource(private val value: Any) {
    fun get(): Any = value

    /** Gives the resource back (nothing is pooled here). */
    open fun recycle() {}

    companion object {
        /** A resource for [bitmap], or null without one (the pool is not used here). */
        @JvmStatic
        fun obtain(bitmap: android.graphics.Bitmap?, pool: Any?): BitmapResource? = bitmap?.let { BitmapResource(it) }
    }
}
