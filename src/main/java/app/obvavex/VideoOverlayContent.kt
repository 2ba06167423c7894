/*
 * Provides two composable lambdas over a State. Kind 0 shows an arrow icon or a loading indicator
 * depending on the current ActionState. Kind 1 draws an upward arrow labelled with the
 * exercise_ui_hide_video string and passes the state's numeric value into its modifier. Both take
 * the composer and change flags as arguments and skip through U when R returns false. The kind 1
 * vector is built on first use and kept in the static b4_2.c, so every instance draws the same
 * object afterwards.
 */
package app.obvavex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.dispatch.c1_2
import app.dispatch.y_2

import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.j4_2

import de.pelnomex.tim.mfc.R

import g2.h0_2


import state.ActionState
import state.Enabled
import state.Highlighted
import state.Initial
import state.Loading

import theme.AppColors

import app.ui.actions.u1_2
import app.ui.actions.y0

import y.k2_2

class VideoOverlayContent(val stateValue: State<*>, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val modifier = t1.o_2.x
        when (kind) {
            0 -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.R(changed and 1, (changed and 3) != 2)) {
                    val value = stateValue.value as ActionState
                    // Initial and Enabled both show arrowRightIcon with a null first argument.
                    // Loading shows u1_2.b, and Highlighted shows arrowRightIcon with h5_2.s().
                    // Any other ActionState throws the exception from s1.b_2.a.
                    if (value != Initial && value != Enabled) {
                        if (value is Loading) {
                            // Each state branch is bracketed by a0 with its own key and q(false).
                            composer.a0(2125118759)
                            u1_2.b(k2_2.l(modifier, 32), 0L, 0.0f, 0L, 0, 6, composer, 30)
                            composer.q(false)
                        } else {
                            if (value !is Highlighted) {
                                throw s1.b_2.a(2125112334, composer, false)
                            }
                            composer.a0(2125124216)
                            DrataVioScreens.arrowRightIcon(h5_2.s(), composer, 0, 0)
                            composer.q(false)
                        }
                    } else {
                        composer.a0(2125116163)
                        DrataVioScreens.arrowRightIcon(null, composer, 0, 1)
                        composer.q(false)
                    }
                } else {
                    composer.U()
                }
            }

            else -> {
                val composer = o1 as Composer
                val changed = o2 as Int
                if (composer.R(1 and changed, (changed and 3) != 2)) {
                    // The arrow icon is built once and cached.
                    var icon = b4_2.c
                    if (icon == null) {
                        // The builder is named Filled.KeyboardArrowUp with a 24-unit size and
                        // viewport. The path below holds six drawing commands closed by g2.j_2.c
                        // and is added with the c1_2 fill.
                        val builder = g2.e_2(
                            "Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96
                        )
                        h0_2.a
                        val fill = c1_2(y_2.b)
                        val path = ArrayList<Any?>(32)
                        path.add(g2.n_2(7.41f, 15.41f))
                        path.add(g2.m_2(12.0f, 10.83f))
                        path.add(g2.u_2(4.59f, 4.58f))
                        path.add(g2.m_2(18.0f, 14.0f))
                        path.add(g2.u_2(-6.0f, -6.0f))
                        path.add(g2.u_2(-6.0f, 6.0f))
                        path.add(g2.j_2.c)
                        g2.e_2.a(builder, path, fill, 2)
                        icon = builder.b()
                        b4_2.c = icon
                    }
                    // stateValue.value must be a Number. It is converted to Float and passed to
                    // x1.g_2.h along with the 24 modifier.
                    y0.b(
                        icon, j4_2.U(composer, R.string.exercise_ui_hide_video),
                        x1.g_2.h(k2_2.l(modifier, 24), (stateValue.value as Number).toFloat()),
                        AppColors.iconTint, composer, 3072, 0
                    )
                } else {
                    composer.U()
                }
            }
        }
        return Unit
    }
}
