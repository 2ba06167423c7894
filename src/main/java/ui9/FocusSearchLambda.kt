/*
 * In mode 0, returns at once when the hosted view is focused or contains focus; otherwise it moves
 * the focused node's bounds into the view's coordinates and sets search.b when y1.j_2.b returns
 * false. With no focused node, null is passed as the rectangle. Mode 1 only calls hostView.
 */
package ui9

import android.graphics.Rect
import kotlin.jvm.internal.Lambda

class FocusSearchLambda(@JvmField val focusNode: HostFocusNode, @JvmField val mode: Int) : Lambda<Unit>(1), Function1<y1.a_2, Unit> {

    override fun invoke(search: y1.a_2): Unit {
        if (mode == 0) {
            val node = focusNode
            val view = hostView(node)
            if (view.isFocused || view.hasFocus()) return Unit

            val focusOwner = (t2.l_2.w(node) as u2.u_2).focusOwner
            val composeView = t2.l_2.x(node)
            val focusRoot = y1.j_2.c(search.a)

            val rootLoc = IntArray(2)
            composeView.getLocationOnScreen(rootLoc)
            val viewLoc = IntArray(2)
            view.getLocationOnScreen(viewLoc)

            val focusedNode = y1.d_2.f((focusOwner as y1.s_2).c)
            val bounds = focusedNode?.let { target ->
                y1.d_2.i(target)
            }

            // Offsets come from the two screen positions: root at (100, 200) and view at (40, 50)
            // shift every edge by (60, 150).
            val deltaX = rootLoc[0] - viewLoc[0]
            val deltaY = rootLoc[1] - viewLoc[1]

            // Focused bounds moved from the compose view's coordinates into the hosted view's
            val adjusted = bounds?.let { rect ->
                Rect(
                    rect.a.toInt() + deltaX,
                    rect.b.toInt() + deltaY,
                    rect.c.toInt() + deltaX,
                    rect.d.toInt() + deltaY
                )
            }

            val passes = y1.j_2.b(view, focusRoot, adjusted)
            if (passes) return Unit

            search.b = true
            return Unit
        }
        hostView(focusNode)
        return Unit
    }
}
