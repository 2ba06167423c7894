// Stand-ins under made-up names that only CommonUtils's library helpers use. Members as called.
package app.food

import androidx.compose.foundation.gestures.Orientation

/** A named constant: the value and the name it was looked up with. */
data class NamedConstant(val value: Int, val debugName: String)

/** The table of named int constants that findNamedConstant looks a value up in (static int fields). */
class NamedConstants

/** The layout info that a scroll position is read against. */
interface LayoutInfo {
    val orientation: Orientation
}

/** A lazy layout's scroll state: its layout info, packed viewport size (two float bit patterns), reversed flag. */
interface UnitValue {
    fun layoutInfo(): LayoutInfo
    fun packedSize(): Long
    fun isReversed(): Boolean
}
