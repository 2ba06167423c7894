/*
 * Measures children in one of two ways chosen by mode. Mode 0 measures every child except the
 * Selector and InnerCircle ones, measures those two separately if present, and hands them all to
 * CircularPlacement with a radius and an angle per slot. Any other mode measures only the first
 * child and reports a height reduced by ratio, floored at zero.
 */
package app.ui3

class CircleLayoutPolicy(
    val ratio: Float,
    val mode: Int
) : r2.q0_2 {

    override fun i(s0: r2.s0_2, list: List<r2.p0_2>, l: Long): r2.r0_2 {
        when (mode) {
            0 -> {
                val radius = r3.a_2.g(l) * ratio
                val childConstraints = r3.a_2.a(l, 0, 0, 0, 0, 10)
                // Excluding Selector and InnerCircle here means only the remaining children count
                // toward the slots.
                val list2 = list.filter {
                    r2.z_2.i(it) !== ClockFaceId.Selector &&
                        r2.z_2.i(it) !== ClockFaceId.InnerCircle
                }

                val mapped = list2.map {
                    it.L(childConstraints)
                }

                val selector = list.find {
                    r2.z_2.i(
                        it
                    ) === ClockFaceId.Selector
                }

                val innerCircle = list.find {
                    r2.z_2.i(
                        it
                    ) === ClockFaceId.InnerCircle
                }

                // Full circle in radians split over the slots.
                val deg_per_slot = 6.2831855f / mapped.size

                val placeable = selector?.L(childConstraints)
                val placeable2 = innerCircle?.L(childConstraints)

                val width = r3.a_2.j(l)
                val height = r3.a_2.i(l)
                // Each measured child gets 6.2831855 / mapped.size radians: 12 children give about
                // 0.5236; no children make the float division yield Infinity.
                return s0.h0(
                    width,
                    height,
                    emptyMap(),
                    CircularPlacement(placeable, mapped, placeable2, l, radius, deg_per_slot)
                )
            }
            else -> {
                // An empty list makes first() throw NoSuchElementException.
                val placeable = list.first().L(l)
                val height: Int = (placeable.y - ratio).toInt()
                var height2 = height

                // Example: placeable.y 40 and ratio 12.5 give 27.5, truncated to 27; a ratio
                // larger than placeable.y would go negative, so 0 is used.
                if (height2 < 0) {
                    height2 = 0
                }

                return s0.h0(placeable.x, height2, emptyMap(), a0.q0_2(placeable, 9))
            }
        }
    }
}
