// Stand-in (made-up name): fills the lanes of a staggered grid for a requested first item
// (index, lane count) -> each lane's first index.
package app.lanes

fun interface LaneFiller {
    fun invoke(index: Int, laneCount: Int): IntArray
}
