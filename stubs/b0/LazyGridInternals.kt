// Stand-ins for library-internal classes of Compose foundation's lazy grid (made-up names); only the
// members app.ui.SwitchLambda2 names: b0_2 the grid state (kind 6, scroll by a drag delta), o_2 its
// measure result, w_2 a span/anchor lookup (kind 5), k a merged lambda class of the library (kind 9:
// draws a path for the node b; kind 27: a recomposer's runner job has completed).
package b0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Remeasurement

interface b0_2 {
    fun e(): Boolean

    fun c(): Boolean

    var g: Float

    val e: MutableState<Any?>

    val b: Boolean

    var c: o_2?

    fun f(result: o_2, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)

    val r: MutableState<Any?>

    fun h(delta: Float, result: o_2)

    val j: Remeasurement?

    fun g(): o_2
}

interface o_2 {
    fun d(delta: Int, updateAnimations: Boolean): o_2?
}

interface w_2 {
    fun d(offset: Int): Any?
}

/** What the lambda's captured values do when it runs (implemented by the captured object). */
interface LambdaTarget {
    fun run(kind: Int, captured: Any?, argument: Any?)
}

class k(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            9 -> (b as LambdaTarget).run(kind, a, argument)
            else -> (a as LambdaTarget).run(kind, b, argument)
        }
    }
}
