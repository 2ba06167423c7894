/*
 * Applies scroll-driven values to a w0 layer for kinds 0 and 1, and consumes scroll deltas into
 * the ScrollState for any other kind. Every kind reads the scroll position through
 * scrollState.a.d(). The layer kinds return Unit, while the delta kind returns the amount it
 * reports as consumed.
 */
package app.obvavex

import app.dispatch.w0


import androidx.compose.foundation.ScrollState

class SlideLayerModifier(val scrollState: ScrollState, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val layer = input as w0
                // Passes half the scroll value to A; for example, 300 becomes 150.0.
                layer.A(this.scrollState.a.d() / 2.0f)
            }

            1 -> {
                val layer = input as w0
                // The division is on integers before conversion, so a scroll of 100 gives 33.0.
                // With M.b() at 0.5, the value passed to A is -(45 + 33) = -78.
                val offset = (this.scrollState.a.d() / 3).toFloat()
                layer.A(-(layer.M.b() * 90 + offset))
                layer.h(0.65f)
                layer.j(0.65f)
                layer.f(true)
            }

            else -> {
                // Consumes a scroll delta, keeping the fractional remainder for the next call.
                val delta = input as Float
                val state = this.scrollState
                val value = state.a
                // The target includes the leftover fraction f and is clamped to the range 0 to
                // e.d(). Example: value 10, delta 0.6 and f 0.3 give a target of 10.9 and consumed
                // 0.9. That rounds to 1, so the value becomes 11 and f becomes -0.1.
                val target = value.d() + delta + state.f
                val clamped = nr.d_2.j(target, 0.0f, state.e.d().toFloat())
                val withinBounds = target == clamped
                val consumed = clamped - value.d()
                val rounded = Math.round(consumed)
                value.e(value.d() + rounded)
                state.f = consumed - rounded
                // At the edge, value 100 with max 120 and delta 30 gives 20 consumed and returns
                // 20. Inside the bounds the whole delta is returned.
                return if (!withinBounds) consumed else delta
            }
        }
        return Unit
    }
}
