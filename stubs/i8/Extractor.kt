// Stand-ins: media3's extractor output (q_2: n seek map, r end of tracks, u(id, type) a track), seek map
// (c0_2) and track output (j0_2) under made-up names.
package i8

interface c0_2

interface j0_2

interface q_2 {
    fun n(value: c0_2)

    fun r()

    fun u(id: Int, type: Int): j0_2
}

/** The seek map of a stream that can't be sought (its duration). */
class t_2(@JvmField val durationUs: Long) : c0_2
