// Glide's disk cache options under the decompiled code's names: LongPreference(context, name, size)
// is an InternalCacheDiskCacheFactory (a cache of that size in the app's cache folder), and
// GlideBuilder.i is the builder's disk cache (setDiskCache).
package cache

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

fun LongPreference(context: Context, name: String, sizeBytes: Int): DiskCache.Factory =
    InternalCacheDiskCacheFactory(context, name, sizeBytes.toLong())

private val diskCaches = java.util.WeakHashMap<GlideBuilder, DiskCache.Factory>()

var GlideBuilder.i: DiskCache.Factory?
    get() = diskCaches[this]
    set(value) {
        diskCaches[this] = value
        setDiskCache(value)
    }
