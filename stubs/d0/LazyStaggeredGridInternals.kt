// Stand-ins for library-internal classes of Compose foundation's staggered grid (made-up names); only
// the members app.ui.SwitchLambda2 kind 19 (scroll by a drag delta) names: y_2 the state, p_2 its
// measure result.
package d0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

interface y_2 {
    val d: MutableState<Any?>

    fun e(): Boolean

    fun c(): Boolean

    var o: Float

    val a: Boolean

    var b: p_2?

    fun f(result: p_2, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    val u_3: MutableState<Any?>

    fun h(delta: Float, result: p_2)

    val h: Remeasurement?
}

interface p_2 {
    fun d(delta: Int, updateAnimations: Boolean): p_2?
}
