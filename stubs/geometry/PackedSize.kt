// Stand-in name: Compose's Size.minDimension for a size held as its packed Long (width bits high,
// height bits low).
package geometry

object PackedSize {
    fun minDimension(packed: Long): Float =
        minOf(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
}
