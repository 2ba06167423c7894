// Stand-ins: media3's subtitle parser factory (j_2) and the track output that transcodes subtitles
// (n_2, i its flag) under made-up names (SessionHelper kind 7).
package f9

interface j_2

class n_2(@JvmField val delegate: i8.j0_2, @JvmField val factory: j_2) : i8.j0_2 {
    @JvmField
    var i: Boolean = false
}
