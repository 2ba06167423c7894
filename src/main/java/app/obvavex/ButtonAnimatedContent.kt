/*
 * Supplies two composable lambdas, and the kind fixed at construction picks which one runs. Kind 0
 * lays out a full-width row holding a painter icon, a text and trailing content. Kind 1 draws a
 * step progress indicator for a DrataVioState. The private constructor's generic fields are reused
 * differently per kind, so each public constructor decides which concrete types invoke later casts
 * them back to. invoke takes the composer as its second argument; kind 0 also reads change flags
 * from the third and may skip, while kind 1 recomposes on every call.
 */
package app.obvavex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dispatch.y_2

import com.google.android.gms.internal.play_billing.v1_2

import components.ProgressIndicators

import dratavio.DrataVioState


import theme.Spacing

import app.ui.actions.e1_2
import app.ui.actions.h4_2
import app.ui.actions.y0

import y.f2_2
import y.k2_2
import y.n1_2
import y.w1_2

/**
 * What each field holds depends on kind. For 0, stateValue is the painter, title the text and icon
 * the trailing lambda. For 1, stateValue is the DrataVioState, title the expanded MutableState and
 * icon the w1_2 padding. A field holding the wrong type makes invoke throw ClassCastException.
 */
class ButtonAnimatedContent private constructor(
    val kind: Int,
    val stateValue: Any,
    val fraction: Float,
    val title: Any,
    val icon: Any,
) : Function3<Any?, Any?, Any?, Any?> {

    constructor(painter: f2.c_2, fraction: Float, title: String, icon: Function2<*, *, *>) :
        this(0, painter, fraction, title, icon)

    constructor(state: DrataVioState, expanded: MutableState<*>, fraction: Float, padding: w1_2) :
        this(1, state, fraction, expanded, padding)

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (kind) {
            0 -> {
                val painter = stateValue as f2.c_2
                val text = title as String
                @Suppress("UNCHECKED_CAST")
                val trailing = icon as Function2<Any?, Any?, Any?>
                val composer = o2 as Composer
                val changed = o3 as Int
                // R gets the lowest flag bit and a test on the change bits; when it returns false
                // nothing is emitted and U skips the group.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = t1.o_2.x
                    val rowModifier = k2_2.c(modifier, 1.0f)
                    val alignment = t1.c_2.H
                    val measurePolicy = f2_2.a(y.k.a, alignment, composer, 48)
                    // The steps from here to q(true) set up the row's node: e0 opens it, the S
                    // branch chooses between l with the node factory and o0, and the u_2 calls
                    // then write the measure policy, local map, key hash and materialized modifier
                    // before any child is emitted.
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.m()
                    val materialized = t1.a_2.c(composer, rowModifier)
                    val nodeFactory = t2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.l(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    f1.u_2.F(composer, measurePolicy, t2.g_2.f)
                    f1.u_2.F(composer, localMap, t2.g_2.e)
                    f1.u_2.x(composer, compositeKeyHash, t2.g_2.g)
                    f1.u_2.B(composer, t2.g_2.h)
                    f1.u_2.F(composer, materialized, t2.g_2.d)
                    // The icon's modifier is k2_2.l(modifier, 48), then the Spacing iconPadding
                    // and then fraction, each applied through y.f_2.B in that order.
                    y0.a(
                        painter,
                        null,
                        y.f_2.B(
                            y.f_2.B(k2_2.l(modifier, 48), Spacing.current(composer).iconPadding),
                            fraction
                        ),
                        y_2.k,
                        composer,
                        3128,
                        0
                    )
                    val style = e1_2.d(composer).g
                    h4_2.b(
                        text, null, 0L, v1_2.t(19), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        style, composer, 3072, 0, 65526
                    )
                    if (!(1.0f > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    y.f_2.g(composer, n1_2(true, 1.0f))
                    // The trailing lambda runs last inside the same row, after the n1_2(true,
                    // 1.0f) element, and receives 0 as its flags.
                    trailing.invoke(composer, 0)
                    // Pairs with the e0 call above and closes what it opened.
                    composer.q(true)
                } else {
                    composer.U()
                }
                return Unit
            }

            else -> {
                val drataVioState = stateValue as DrataVioState
                val expanded = title as MutableState<*>
                val padding = icon as w1_2
                val composer = o2 as Composer
                val step = drataVioState.stepIndex.d()
                // The indicator shows fraction while expanded holds true and padding.a()
                // otherwise. For example, with expanded false it shows padding.a() whatever
                // fraction is. expanded.value must be a Boolean or the cast throws.
                ProgressIndicators.stepProgress(
                    if (expanded.value as Boolean) fraction else padding.a(),
                    step,
                    0,
                    composer,
                    y.f_2.D(k2_2.c(t1.o_2.x, 1.0f), Spacing.current(composer).horizontalPadding, 0.0f, 2)
                )
                return Unit
            }
        }
    }
}
