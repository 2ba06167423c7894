// Stand-in for a library-internal image target (SwitchRunnable kind 19 hands it a decoded bitmap on
// the main thread); only the member the hub names.
package app.images

import android.graphics.Bitmap

class ImageTarget(private val onBitmap: (Bitmap) -> Unit) {
    companion object {
        @JvmStatic
        fun deliverBitmap(target: ImageTarget, bitmap: Bitmap) = target.onBitmap(bitmap)
    }
}
