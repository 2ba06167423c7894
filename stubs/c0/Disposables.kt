// Stand-ins for library-internal classes of Compose (made-up names); only what app.ui.SwitchLambda2
// names. k0_2: the DisposableEffect result its kinds 10, 11, 16 and 20 return (kind 0 an l0_2 item is
// released, 2 a pinned handle, 4 a dialog, 6 a popup); l0_2: a pinnable lazy item; p_2.o: invalidates
// an observed scope (writes its state).
package c0

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.PinnableContainer

interface l0_2 {
    fun onDisposed()
}

class k0_2(@JvmField val kind: Int, @JvmField val value: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (value as l0_2).onDisposed()
            2 -> (value as PinnableContainer.PinnedHandle).release()
            4 -> (value as Dialog).dismiss()
            else -> (value as app.ui3.kc_2).dismiss()
        }
    }
}

object p_2 {
    @JvmStatic
    fun o(state: MutableState<Any?>) {
        state.value = Unit
    }
}
