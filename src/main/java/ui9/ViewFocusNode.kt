/*
 * Registers a focus target whose callback is onFocusStateChange and, in k0, refreshes a pinned
 * handle. k0 passes a Ref through f5.a_2 to t2.l_2.r and reads back whatever element the Ref then
 * holds. Only while the target is focused does it swap handles: the old one gets b(), the new one
 * gets a(), and pinHandle keeps the new handle or null.
 */
package ui9

import androidx.compose.ui.layout.PinnableContainer
import kotlin.jvm.internal.Ref

class ViewFocusNode : t2.k(), t2.n1_2, t2.i_2 {

    @JvmField var pinHandle: PinnableContainer.PinnedHandle? = null
    @JvmField val focusTarget: y1.h0_2

    init {
        val target = y1.h0_2(
            0,
            cr.k(
                2, this, ViewFocusNode::class.java, "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                6
            ),
            9
        )
        R0(target)
        focusTarget = target
    }

    override fun k0() {
        val captured = Ref.ObjectRef<PinnableContainer.PinnedHandle?>()
        t2.l_2.r(this, f5.a_2(13, captured, this))
        var newHandle = captured.element

        if (focusTarget.W0().isFocused) {
            pinHandle?.b()
            if (newHandle != null) {
                newHandle.a()
            } else {
                newHandle = null
            }
            pinHandle = newHandle
        }
    }
}
