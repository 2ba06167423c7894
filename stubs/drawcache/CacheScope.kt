// Stand-in for library-internal classes of Compose ui's draw cache (CacheDrawScope, DrawResult) under
// the made-up names that app.ui.dispatch.DispatchLambda kind 22 names; only the members the hub
// names.
package drawcache

import drawscope.DrawArea

/** What the cached draw block was built for: its packed size and layout direction. */
class CacheParams(@JvmField var packedSize: Long, @JvmField var layoutDirection: Any?) {
    fun size(): Long = packedSize
    fun getLayoutDirection(): Any? = layoutDirection
}

/** The result of a cache block: the draw to replay (Compose's DrawResult). */
class CachedDraw(@JvmField val block: (DrawArea) -> Unit)

/** The scope of a cached draw block (Compose's CacheDrawScope). */
class CacheScope(@JvmField val params: CacheParams, @JvmField val densityValue: Float) {
    fun density(): Float = densityValue

    fun onDrawContent(block: (DrawArea) -> Unit): CachedDraw = CachedDraw(block)
}
