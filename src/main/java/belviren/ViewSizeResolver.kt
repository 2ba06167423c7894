package belviren

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] that computes the size from [view], subtracting the view's padding.
 */
class ViewSizeResolver(
    view: ImageView,
) : SizeResolver {

  val view: View = view

  /** Try to calculate the size from the view's layout params or actual size. */
  fun getSize(): Size2? {
    // Missing layout params count as MATCH_PARENT; being negative, that falls through to the
    // measured width.
    val widthDimension = resolveDimension(
        layoutParam = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
        actualSize = view.width,
        paddingSize = view.paddingLeft + view.paddingRight
    ) ?: return null

    // Either dimension resolving to null makes the whole size null.
    val heightDimension = resolveDimension(
        layoutParam = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
        actualSize = view.height,
        paddingSize = view.paddingTop + view.paddingBottom
    ) ?: return null

    return Size2(widthDimension, heightDimension)
  }

  override suspend fun resolveSize(): Size2 {
    // Try to fast path the calculation.
    val size = getSize()
    // Already resolvable, so no pre-draw listener is registered.
    if (size != null) return size

    // Otherwise, suspend until we can compute the size.
    return suspendCancellableCoroutine { continuation ->
      val observer = view.viewTreeObserver
      // The observer is captured now so cancellation can remove the listener from the same
      // instance.
      val onPreDrawListener = PreDrawListener(this@ViewSizeResolver, observer, continuation)
      observer.addOnPreDrawListener(onPreDrawListener)

      continuation.invokeOnCancellation {
        // Removing from a dead observer throws, so the view's current observer is used instead.
        if (observer.isAlive) {
          observer.removeOnPreDrawListener(onPreDrawListener)
        } else {
          view.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        }
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    return this === other || other is ViewSizeResolver && view == other.view
  }

  override fun hashCode(): Int {
    var result = view.hashCode()
    // The constant keeps the hash consistent with equals, which compares only the view.
    result = 31 * result + true.hashCode()
    return result
  }

  companion object {
    /**
     * Resolve a single dimension from [layoutParam] and [actualSize], taking into
     * account [paddingSize]. Returns the resolved dimension or null if it wasn't
     * able to be resolved.
     */
    @JvmStatic
    fun resolveDimension(
        layoutParam: Int,
        actualSize: Int,
        paddingSize: Int
    ): Dimension? {
      // WRAP_CONTENT maps to the original size, never to pixels.
      if (layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT) return ItemSize.ORIGINAL

      // Use the layout param first, then fall back to 'actualSize'.
      val paramSize = layoutParam - paddingSize
      // Layout param 300 with padding 20+20 gives 260; MATCH_PARENT or padding at least the param
      // is non-positive and falls through.
      if (paramSize > 0) return PixelSize(paramSize)

      val size = actualSize - paddingSize
      if (size > 0) return PixelSize(size)

      // Neither source gave a positive size, e.g. the view is not measured yet.
      return null
    }
  }
}
