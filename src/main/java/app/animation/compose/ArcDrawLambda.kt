/*
 * Draws a line whose colour shows whether stepIndex comes before currentStep: active when it is
 * lower, inactive when equal or higher. The endpoints are packed from the size Long returned by
 * c(), with x in the upper 32 bits and y in the lower.
 */
package app.animation.compose

import ui.animation.Colors

class ArcDrawLambda(
    @JvmField val stepIndex: Int,
    @JvmField val currentStep: Int
) : (c2.e_2) -> Unit {

    override fun invoke(scope: c2.e_2) {
        // horizontal line through the vertical centre, across the full width
        val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
        val divisor = 2f
        // For a 300 by 40 size, start packs (0, 20) and end packs (300, 20).
        val start = (0.0f.toRawBits().toLong() shl 32) or
            ((height / divisor).toRawBits().toLong() and 0xffffffffL)
        val width = Float.fromBits((scope.c() shr 32).toInt())
        val halfHeight = Float.fromBits((scope.c() and 0xffffffffL).toInt()) / divisor
        val end = (width.toRawBits().toLong() shl 32) or
            (0xffffffffL and halfHeight.toRawBits().toLong())
        val strokeWidth = scope.c0(4)
        c2.e_2.m(
            scope, if (stepIndex < currentStep) Colors.active else Colors.inactive,
            start, end, strokeWidth, 0, null, 496
        )
    }
}
