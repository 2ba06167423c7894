// Stand-in: an image request, its result and a listener of an image loader's memory cache.
package imageload

import android.graphics.Bitmap

/** What to load: data the source (a URL, a file, a resource id). */
data class ImageRequest(val data: Any?)

/** What was loaded. */
data class ImageResult(val bitmap: Bitmap?, val request: ImageRequest?)

interface ImageListener {
    fun loadImage(request: ImageRequest?, imageView: Bitmap?, options: Map<*, *>?)
    fun interceptRequest(request: ImageRequest?): ImageResult?
}
