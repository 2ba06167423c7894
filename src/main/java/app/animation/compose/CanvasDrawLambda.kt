package app.animation.compose

import ui.animation.Colors

class CanvasDrawLambda(state: TaskState, kind: Int) : (c2.e_2) -> Unit {

    @JvmField
    val kind: Int = kind

    @JvmField
    val state: TaskState = state

    override fun invoke(scope: c2.e_2) {
        // Only 0 takes the line branch; every other value, negative ones included, takes the else
        // branch.
        when (kind) {
            0 -> {
                // vertical line through the horizontal centre, from top to bottom
                val width = Float.fromBits((scope.c() shr 32).toInt())
                val divisor = 2f
                val startXBits = (width / divisor).toRawBits().toLong()
                // Packs x into the upper 32 bits and y into the lower 32, the layout c() uses for
                // its size.
                val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (startXBits shl 32)
                val endX = Float.fromBits((scope.c() shr 32).toInt()) / divisor
                val height = Float.fromBits((scope.c() and 0xffffffffL).toInt())
                val end = (endX.toRawBits().toLong() shl 32) or
                    (height.toRawBits().toLong() and 0xffffffffL)
                val todo = TaskState.TODO
                val state = this.state
                c2.e_2.m(
                    scope, if (state != todo) Colors.active else Colors.inactive,
                    start, end, 10.0f, 0, null, 496
                )
                // This inactive segment is drawn after the full active line and covers it. With a
                // height of 200, midY is 200 / 1.6666666 = 120, so y from 120 to 200, the lower 40
                // percent, turns inactive.
                if (state == TaskState.DOING) {
                    // the lower part of the line is still to be done
                    val midX = Float.fromBits((scope.c() shr 32).toInt()) / divisor
                    val midY = Float.fromBits((scope.c() and 0xffffffffL).toInt()) / 1.6666666f
                    val midXBits = midX.toRawBits().toLong()
                    val middle = (midY.toRawBits().toLong() and 0xffffffffL) or (midXBits shl 32)
                    val bottomX = Float.fromBits((scope.c() shr 32).toInt()) / divisor
                    val bottomY = Float.fromBits((scope.c() and 0xffffffffL).toInt())
                    val bottom = (bottomX.toRawBits().toLong() shl 32) or
                        (bottomY.toRawBits().toLong() and 0xffffffffL)
                    c2.e_2.m(scope, Colors.inactive, middle, bottom, 10.0f, 0, null, 496)
                }
            }
            else -> {
                val todo = TaskState.TODO
                val color = if (this.state != todo) Colors.active else Colors.inactive
                val size = scope.c()
                // Masking with 0x7fffffff clears each float's sign bit, giving absolute values.
                // For a 60 by 90 size the length is 90 / 1.5 = 60.
                c2.e_2.D(
                    scope, color,
                    Math.max(
                        Float.fromBits(((size shr 32) and 0x7fffffffL).toInt()),
                        Float.fromBits((size and 0x7fffffffL).toInt())
                    ) / 1.5f,
                    0L, null, 0, 124
                )
            }
        }
    }
}
