// Stand-in holder (made-up name in Glide's package): Compose's RoundRect.isSimple (all four corners
// equal, x equal to y) as app.ui.dispatch.DispatchLambda kind 22 names it.
package com.bumptech.glide

import geometry.RoundedBounds

object RoundRectChecks {
    @JvmStatic
    fun hasUniformCorners(rect: RoundedBounds): Boolean {
        val r = rect.topLeftRadius
        return Float.fromBits((r shr 32).toInt()) == Float.fromBits((r and 0xffffffffL).toInt()) &&
            r == rect.topRightRadius && r == rect.bottomRightRadius && r == rect.bottomLeftRadius
    }
}
