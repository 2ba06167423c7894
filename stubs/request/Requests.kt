// Stand-ins (made-up names) for Coil's request and options classes as MultiTypeHolder kind 1 (the
// image loader's request service) reads and builds them.
package request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import belviren.Scale
import dimension.Size

enum class CachePolicy(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false)
}

/** The defaults a request falls back on. */
class RequestDefaults(@JvmField val fallback: Drawable? = null, @JvmField val error: Drawable? = null)

/**
 * Unlike Coil's ImageRequest, this class has no data field, though a null data value is what
 * NullRequestDataException reports. Every setting here is a plain constructor argument with a
 * fixed default.
 */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val target: Any? = null,
    @JvmField val allowHardware: Boolean = true,
    @JvmField val defaults: RequestDefaults = RequestDefaults(),
    @JvmField val errorDrawable: Drawable? = null,
    @JvmField val errorResId: Int? = null,
    @JvmField val transformations: List<Any> = emptyList(),
    @JvmField val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @JvmField val scale: Scale = Scale.FIT,
    @JvmField val allowInexactSize: Boolean = false,
    @JvmField val allowRgb565: Boolean = false,
    @JvmField val diskCacheKey: String? = null,
    @JvmField val headers: Map<String, String> = emptyMap(),
    @JvmField val tags: Map<Class<*>, Any> = emptyMap(),
    @JvmField val parameters: Map<String, Any?> = emptyMap(),
    @JvmField val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    @JvmField val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
)

class ImageOptions(
    @JvmField val context: Context,
    @JvmField val config: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace?,
    @JvmField val size: Size,
    @JvmField val scale: Scale,
    @JvmField val precision: Any?,
    @JvmField val allowInexactSize: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val diskCacheKey: String?,
    @JvmField val headers: Map<String, String>,
    @JvmField val tags: Map<Class<*>, Any>,
    @JvmField val parameters: Map<String, Any?>,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
)

class ErrorResult(@JvmField val drawable: Drawable?, @JvmField val request: ImageRequest, @JvmField val throwable: Throwable)

class NullRequestDataException : RuntimeException("The request's data is null.")
