/*
 * Serves as a one-argument callback whose mode picks how its argument reaches state. Most modes
 * cast the argument to the expected type and assign it, so a wrong type throws ClassCastException
 * and a null state throws at the !! check. Some modes derive the stored value, call a function
 * kept in state, or delegate to another function. Any mode above 28 builds a StateView from a
 * Context instead.
 */
package app.ui3

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import app.teldavo.ExerciseData
import app.teldavo.OverviewCategory
import io.intercom.android.sdk.m5.home.ui.components.WrapReportingTextKt
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt
import menu.MenuEntry
import pickers.PickerEntry
import views.StateView

/**
 * Shared callback that writes its argument into [state]; [mode] picks the call site.
 */
class StateSetter(
    val state: MutableState?,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Most branches return Unit; modes 12 to 14 return what the delegated function returns, and
     * the else branch returns the new StateView.
     */
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val receiver = o as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                // The property is set only for non-blank text, so an empty or whitespace-only
                // value leaves the receiver untouched.
                if (!(state!!.value as CharSequence).isBlank()) {
                    val value = state.value as String
                    receiver.g(b3.v_2.L, value)
                }
                Unit
            }
            1 -> {
                state!!.value = o as r2.w_2
                Unit
            }
            2 -> {
                state!!.value = o as OverviewCategory
                Unit
            }
            3 -> {
                // Stores a new r3.l_2 built from o's a rather than o itself.
                val size = (o as r3.l_2).a
                state!!.value = r3.l_2(size)
                Unit
            }
            4 -> {
                state!!.value = o as ExerciseData
                Unit
            }
            5 -> {
                state!!.value = o as Boolean
                Unit
            }
            6 -> {
                state!!.value = o as String
                Unit
            }
            7 -> {
                state!!.value = o as String
                Unit
            }
            8 -> {
                state!!.value = o as Boolean
                Unit
            }
            9 -> {
                val holder = o as s0.h_2
                // Stores holder.b when holder.c is true, holder.a otherwise.
                state!!.value = if (holder.c) holder.b else holder.a
                Unit
            }
            10 -> {
                // The only branch that tolerates a null state; a null list is also accepted and
                // stored.
                val list = o as List<*>?
                if (state != null) {
                    state.value = list
                }
                Unit
            }
            11 -> {
                // Here state must hold a one-argument function, which is called with the event
                // rather than replaced.
                val event = o as z1.b_2
                (state!!.value as (Any?) -> Any?).invoke(event)
                Unit
            }
            12 -> WrapReportingTextKt.d(state!!, o as c2.c_2)
            13 -> HomeHeaderKt.g(state!!, o as Boolean)
            14 -> HomeHeaderKt.e(state!!, o as Boolean)
            15 -> {
                state!!.value = o as String
                Unit
            }
            16 -> {
                state!!.value = o as r2.w_2
                Unit
            }
            17 -> {
                state!!.value = o as r2.w_2
                Unit
            }
            18 -> {
                state!!.value = o as Boolean
                Unit
            }
            19 -> {
                state!!.value = o as PickerEntry
                Unit
            }
            20 -> {
                state!!.value = o as r2.w_2
                Unit
            }
            21 -> {
                state!!.value = o as String
                Unit
            }
            22 -> {
                state!!.value = o as String
                Unit
            }
            23 -> {
                state!!.value = o as String
                Unit
            }
            24 -> {
                state!!.value = o as String
                Unit
            }
            25 -> {
                state!!.value = o as String
                Unit
            }
            26 -> {
                state!!.value = o as String
                Unit
            }
            27 -> {
                state!!.value = o as MenuEntry
                Unit
            }
            28 -> {
                state!!.value = o as View
                Unit
            }
            else -> StateView(o as Context, state)
        }
    }
}
