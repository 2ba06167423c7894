/*
 * Resolves a square size whose width and height both equal the longer side of the display, in
 * pixels.
 */
package belviren

import android.content.Context

/** A [SizeResolver] that computes the size from the current context's [DisplayMetrics].  */
class ContextSizeResolver(val context: Context) : SizeResolver {
  override suspend fun resolveSize(): Size2 {
    val metrics = context.resources.displayMetrics
    // For a 1080 by 2340 display the larger value is 2340, so the result is 2340 by 2340 pixels.
    val maxSize = Math.max(metrics.widthPixels, metrics.heightPixels)
    val dimension = PixelSize(maxSize)

    return Size2(dimension, dimension)
  }

  override fun equals(other: Any?): Boolean {
    return this === other || other is ContextSizeResolver && context == other.context
  }

  override fun hashCode(): Int {
    return context.hashCode()
  }
}
