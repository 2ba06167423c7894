package app.util

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Width over height of a drawable resource, from its intrinsic size; 1 when the drawable has no
 * intrinsic size (a colour or a shape).
 */
fun drawableAspectRatio(resId: Int, context: Context): Float {
    val drawable = ContextCompat.getDrawable(context, resId) ?: return 1f
    val width = drawable.intrinsicWidth
    val height = drawable.intrinsicHeight
    return if (width > 0 && height > 0) width.toFloat() / height else 1f
}
