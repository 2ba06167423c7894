/*
 * Holds six untyped captured values and a kind, and as a three-argument function renders one of
 * two layouts from them. Kind 0 takes a Boolean flag and four MutableState holders, and it chooses
 * in order: a box with an optional indicator, a box with the error message, or a scaffold for the
 * session and workout. The flag therefore wins over the error, and the error wins over the
 * session. Any other kind lays out a column with a title, an optional subtitle, spacing and a row
 * of two buttons. Each box, column and row node is built by the same sequence of composer, f1.u_2
 * and t2.g_2 calls.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.teldavo.SessionData
import app.teldavo.Workout
import app.ui.composables.ComponentsKt
import app.ui.theme.AppColors
import ui.animation.ThemeAccessor

/**
 * What first through sixth hold depends on kind: for kind 0 they are two callbacks and four state
 * holders; for any other kind they are a title, a subtitle, two labels and their two callbacks.
 */
class DrataVioContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(value: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // These casts throw ClassCastException when the captured values were built for the
                // other kind.
                val onCancel = first as (Any?) -> Unit
                val onStartWorkout = second as (Any?) -> Unit
                val loading = third as MutableState<*>
                val error = fourth as MutableState<*>
                val session = fifth as MutableState<*>
                val workout = sixth as MutableState<*>
                val showLoading = value as Boolean
                val composer = composerArg as Composer
                var changed = changedArg as Int
                val center = t1.c_2.B
                // changed 0 gains 4 or 2 depending on composer.h(showLoading); once bit 2 or bit 4
                // is set, the value is left as it is.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(showLoading)) 4 else 2)
                }
                if (composer.R(changed and 1, (changed and 0x13) != 18)) {
                    // showLoading is checked before error and session, so while it is true neither
                    // the error text nor the scaffold is drawn, even if both are set.
                    if (showLoading) {
                        composer.a0(1702403468)
                        val fillMax = y.k2_2.c
                        val measurePolicy = y.q_2.d(center, false)
                        val hash = composer.T.hashCode()
                        val locals = composer.m()
                        val modifier = t1.a_2.c(composer, fillMax)
                        val factory = t2.g_2.b
                        // composer.S chooses between l(factory) and o0. The f1.u_2 setters then
                        // run in this order: measure policy, locals, hash, children, modifier. The
                        // error box and the later column and row repeat this same order.
                        composer.e0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.o0()
                        }
                        f1.u_2.F(composer, measurePolicy, t2.g_2.f)
                        f1.u_2.F(composer, locals, t2.g_2.e)
                        f1.u_2.x(composer, hash, t2.g_2.g)
                        f1.u_2.B(composer, t2.g_2.h)
                        f1.u_2.F(composer, modifier, t2.g_2.d)
                        // loading.value is cast to a non-null Boolean, so a null or non-Boolean
                        // state value throws here.
                        if (loading.value as Boolean) {
                            composer.a0(-114637489)
                            u0.u1_2.b(null, 0L, 0.0F, 0L, 0, 0, composer, 31)
                        } else {
                            composer.a0(-121007462)
                        }
                        composer.q(false)
                        composer.q(true)
                        composer.q(false)
                    } else if (error.value as String? != null) {
                        composer.a0(1702744499)
                        val fillMax = y.k2_2.c
                        val measurePolicy = y.q_2.d(center, false)
                        val hash = composer.T.hashCode()
                        val locals = composer.m()
                        val modifier = t1.a_2.c(composer, fillMax)
                        val factory = t2.g_2.b
                        composer.e0()
                        if (composer.S) {
                            composer.l(factory)
                        } else {
                            composer.o0()
                        }
                        f1.u_2.F(composer, measurePolicy, t2.g_2.f)
                        f1.u_2.F(composer, locals, t2.g_2.e)
                        f1.u_2.x(composer, hash, t2.g_2.g)
                        f1.u_2.B(composer, t2.g_2.h)
                        f1.u_2.F(composer, modifier, t2.g_2.d)
                        // The !! relies on the non-null check of error.value in the branch
                        // condition just above.
                        val message = (error.value as String?)!!
                        val style = u0.e1_2.d(composer).j
                        val padding = ThemeAccessor.current(composer).spacingMedium
                        u0.h4_2.b(message, y.f_2.B(t1.o_2.x, padding), 0L, 0L, null, 0L, null, p3.k(3), 0L, 0, false, 0,
                            0, null, style, composer, 0, 0, 65020)
                        composer.q(true)
                        composer.q(false)
                    } else {
                        // With no session yet, only a0 and q run, so nothing appears until
                        // session.value is set.
                        if (session.value as SessionData? != null) {
                            composer.a0(1703257611)
                            val data = (session.value as SessionData?)!!
                            // The session must be non-null, but workout.value may be null and is
                            // passed on as it is.
                            TrainingComponents.ContentScaffold(data, workout.value as Workout?, onCancel, onStartWorkout, composer, 0)
                        } else {
                            composer.a0(1696217976)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
                Unit
            }
            else -> {
                // The title goes to u0.h4_2.c, while the nullable subtitle goes to u0.h4_2.b.
                val title = first as e3.h_2
                val subtitle = second as String?
                val primaryText = third as String
                val onPrimary = fourth as () -> Unit
                val secondaryText = fifth as String
                val onSecondary = sixth as () -> Unit
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // With changed 16, the masked bits equal 16 and the argument is false; with
                // changed 0 the result is 0, which is not 16, so the argument is true.
                if (composer.R(changed and 1, (changed and 0x11) != 16)) {
                    // spacingLarge pads the column through y.f_2.B, and the same spacing is reused
                    // as the last vertical spacer below the button row.
                    val outerPadding = ThemeAccessor.current(composer).spacingLarge
                    val baseModifier = t1.o_2.x
                    val paddedModifier = y.f_2.B(baseModifier, outerPadding)
                    val columnPolicy = y.x_2.a(y.k.c, t1.c_2.J, composer, 0)
                    val hash = composer.T.hashCode()
                    val locals = composer.m()
                    val modifier = t1.a_2.c(composer, paddedModifier)
                    val factory = t2.g_2.b
                    composer.e0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = t2.g_2.f
                    f1.u_2.F(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = t2.g_2.e
                    f1.u_2.F(composer, locals, setLocals)
                    val setHash = t2.g_2.g
                    f1.u_2.x(composer, hash, setHash)
                    val applyChildren = t2.g_2.h
                    f1.u_2.B(composer, applyChildren)
                    val setModifier = t2.g_2.d
                    f1.u_2.F(composer, modifier, setModifier)
                    val titleStyle = u0.e1_2.d(composer).d
                    u0.h4_2.c(title, null, 0L, 0L, 0L, p3.k(5), 0L, 0, false, 0, 0, null, null, titleStyle, composer, 0, 130558)
                    // A null subtitle skips the text, but both branches still call a0, with
                    // different keys, before the shared q(false).
                    if (subtitle != null) {
                        composer.a0(-1145462013)
                        // Only the second padding argument of y.f_2.F is set, to spacingSmall; the
                        // others stay 0.
                        u0.h4_2.b(subtitle, y.f_2.F(baseModifier, 0.0F, ThemeAccessor.current(composer).spacingSmall, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null,
                            p3.k(5), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130556)
                    } else {
                        composer.a0(-1146775607)
                    }
                    composer.q(false)
                    ComponentsKt.VerticalSpacer(ThemeAccessor.current(composer).spacingMedium, composer, 0)
                    val centerVertically = t1.c_2.H
                    // The row repeats the column's node sequence, except that the hash, setHash
                    // and applyChildren go through a single s1.b_2.q call instead of f1.u_2.x and
                    // B.
                    val rowPolicy = y.f2_2.a(y.k.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.m()
                    val rowModifier = t1.a_2.c(composer, baseModifier)
                    composer.e0()
                    if (composer.S) {
                        composer.l(factory)
                    } else {
                        composer.o0()
                    }
                    f1.u_2.F(composer, rowPolicy, setMeasurePolicy)
                    f1.u_2.F(composer, rowLocals, setLocals)
                    s1.b_2.q(rowHash, composer, setHash, composer, applyChildren)
                    f1.u_2.F(composer, rowModifier, setModifier)
                    val weight = 1.0F
                    if (!(1.0F > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Because 1.0F never exceeds Float.MAX_VALUE, both buttons pass y.n1_2(true,
                    // 1.0F), with a spacingMedium spacer between them.
                    ComponentsKt.ActionButton(primaryText, onPrimary, y.n1_2(true, if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else 1.0F), false, false, 0L,
                        composer, 0, 56)
                    ComponentsKt.HorizontalSpacer(ThemeAccessor.current(composer).spacingMedium, composer, 0)
                    if (!(1.0F > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Only the secondary button passes AppColors.secondary, together with the flag
                    // values 196608 and 24.
                    ComponentsKt.ActionButton(secondaryText, onSecondary, y.n1_2(true, if (1.0F > Float.MAX_VALUE) Float.MAX_VALUE else weight), false, false,
                        AppColors.secondary, composer, 196608, 24)
                    composer.q(true)
                    ComponentsKt.VerticalSpacer(ThemeAccessor.current(composer).spacingLarge, composer, 0)
                    composer.q(true)
                } else {
                    composer.U()
                }
                Unit
            }
        }
    }
}
