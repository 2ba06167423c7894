// Stand-in for library-internal classes of Compose foundation (a lazy list's state and its scroll
// position, made-up names); only the members ChangeTrackingCollector (kind 0) and
// app.ui.SwitchLambda2 (kind 1, the list's scroll by a drag delta) name.
package a0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement
import app.ui.x_2

interface l0_2 {
    /** The scroll position. */
    val e: ScrollPosition

    /** Whether the list can scroll backward / forward. */
    fun e(): Boolean

    fun c(): Boolean

    /** Scroll still to be consumed (pixels). */
    var h: Float

    /** Whether a drag has started. */
    var d: Boolean

    /** The last measure result (an app.ui.x_2). */
    val f: MutableState<Any?>

    /** Whether a lookahead pass is active. */
    val b: Boolean

    /** The lookahead (aligned) measure result, if any. */
    var c: x_2?

    /** Applies a measure result. */
    fun g(result: x_2, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    /** The placement invalidation state. */
    val v: MutableState<Any?>

    /** Notifies prefetch of a consumed scroll. */
    fun i(delta: Float, result: x_2)

    val k: Remeasurement?

    /** The current layout info. */
    fun h(): x_2
}

interface ScrollPosition {
    /** The first visible item's index. */
    val b: IndexValue
}

fun interface IndexValue {
    fun d(): Int
}
