// layout.toRoot: Compose UI LayoutCoordinates' localToRoot on the decompiled code's packed offsets (follow).
package layout

import androidx.compose.ui.layout.LayoutCoordinates

/** localToRoot with packed offsets (x and y float bits in one Long), as the decompiled callers pass them. */
fun LayoutCoordinates.toRoot(offset: Long): Long {
    val root = localToRoot(androidx.compose.ui.geometry.Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
    return (root.x.toRawBits().toLong() shl 32) or (root.y.toRawBits().toLong() and 0xffffffffL)
}
