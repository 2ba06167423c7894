// Stand-in (made-up name): Glide's resource holder (a decoded resource, get() hands it out).
package app.data.misc

open class BitmapResource(private val value: Any) {
    fun get(): Any = value

    /** Gives the resource back (nothing is pooled here). */
    open fun recycle() {}
}
