// Stand-in: takes a loaded bitmap with its extras and size in bytes.
package imageui

import android.graphics.Bitmap

fun interface ImageLoadHandler {
    fun onImageLoaded(request: imageload.ImageRequest?, bitmap: Bitmap?, options: Map<*, *>?, size: Int)
}
