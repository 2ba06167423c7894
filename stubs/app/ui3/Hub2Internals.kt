// Stand-ins for library-internal classes of Compose UI / material3 that the decompiled tree files
// under app.ui3 (made-up names); only the members the hub app.ui.SwitchLambda2 names.
// w6: Compose's dialog window (internal there), used only as a Dialog (kind 16).
// kc_2: a popup layout (kind 20: dismissed when its effect is disposed).
// p9_2 / f5_2: an item role and an entry that carries one (kind 17).
// b1_2 / y0: a modifier node and the coroutine body it launches with a setup (kind 13).
// z5 / c9_2 / e9_2: an indicator-line node (X its width in dp, W its shape, drawn by b0.k kind 9),
// the shapes and the shapes' local / token lookup (kind 15).
package app.ui3

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias w6 = android.app.Dialog

interface kc_2 {
    fun dismiss()
}

interface p9_2

interface f5_2 {
    val a: p9_2?
}

interface b1_2 {
    /** The node's coroutine scope. */
    fun F0(): CoroutineScope

    /** The work the launched body does with its setup. */
    fun run(setup: z1.b_2)
}

/** The launched body (a compiled suspend lambda: Function2 of scope and continuation). */
class y0(
    @JvmField val node: b1_2,
    @JvmField val setup: z1.b_2,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        node.run(setup)
        return Unit
    }
}

/** A shape that makes its outline from a packed size (Size bits), a layout direction and a density. */
interface OutlineShape {
    fun createOutline_Pq9zytI(size: Long, layoutDirection: LayoutDirection, density: Any?): Outline
}

interface c9_2 {
    /** The shape for a token. */
    fun fromToken(token: e1.y_2): OutlineShape
}

object e9_2 {
    /** The local that provides the shapes. */
    @JvmField
    val a: CompositionLocal<c9_2?> = staticCompositionLocalOf { null }

    @JvmStatic
    fun a(shapes: c9_2, token: e1.y_2): OutlineShape = shapes.fromToken(token)
}

/** A value that e() reads (a boxed Dp, r3.f_2). */
fun interface ValueRead {
    fun e(): Any?
}

interface z5 : CompositionLocalConsumerModifierNode, b0.LambdaTarget {
    val X: ValueRead

    val W: OutlineShape?
}
