// Stand-in for a library-internal helper of Coil 2.7 (Dimension.toPx); only the member MultiTask names.
package util

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

object DimensionUtils {
    /** The pixels of a dimension; an undefined one is the smallest (FILL) or largest (FIT) int. */
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}

/** The start and end callbacks of an animated drawable (coil#animation_start/end_callback). */
class AnimationCallbacks(val onStart: (() -> Any?)?, val onEnd: (() -> Any?)?)
