/*
 * Each shared companion instance forwards one value to a single setter on the view returned by
 * view(handle), chosen by mode. The value is cast to that setter's type, so a mismatched value
 * throws ClassCastException. Modes 3 and 4 call the same setters as modes 1 and 2.
 */
package ui9

import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda

class ViewPropertySetter(arity: Int, @JvmField val mode: Int) : Lambda<Unit>(arity), (t2.h0_2, Any?) -> Unit {
  companion object {
    /**
     * All shared instances have arity 2, matching the two-argument invoke.
     */
    @JvmField val SET_RESET_BLOCK = ViewPropertySetter(2, 0)
    @JvmField val SET_UPDATE_BLOCK = ViewPropertySetter(2, 1)
    @JvmField val SET_RELEASE_BLOCK = ViewPropertySetter(2, 2)
    @JvmField val SET_UPDATE_BLOCK_ALT = ViewPropertySetter(2, 3)
    @JvmField val SET_RELEASE_BLOCK_ALT = ViewPropertySetter(2, 4)
    @JvmField val SET_MODIFIER = ViewPropertySetter(2, 5)
    @JvmField val SET_DENSITY = ViewPropertySetter(2, 6)
    @JvmField val SET_LIFECYCLE_OWNER = ViewPropertySetter(2, 7)
    @JvmField val SET_SAVED_STATE_REGISTRY_OWNER = ViewPropertySetter(2, 8)
    @JvmField val SET_LAYOUT_DIRECTION = ViewPropertySetter(2, 9)
  }

  final override fun invoke(handle: t2.h0_2, value: Any?) {
    // Modes 0 to 8 each map to one setter; any other mode, not only 9, takes the layout-direction
    // branch, where Ltr becomes 0 and Rtl becomes 1.
    when (mode) {
      0 -> view(handle).setResetBlock(value as (View) -> Unit)
      1 -> view(handle).setUpdateBlock(value as (View) -> Unit)
      2 -> view(handle).setReleaseBlock(value as (View) -> Unit)
      3 -> view(handle).setUpdateBlock(value as (View) -> Unit)
      4 -> view(handle).setReleaseBlock(value as (View) -> Unit)
      5 -> view(handle).setModifier(value as androidx.compose.ui.Modifier)
      6 -> view(handle).setDensity(value as r3.c_2)
      7 -> view(handle).setLifecycleOwner(value as LifecycleOwner)
      8 -> view(handle).setSavedStateRegistryOwner(value as ra.g_2)
      else ->
          view(handle).setLayoutDirection(
            when (value as androidx.compose.ui.unit.LayoutDirection) {
              androidx.compose.ui.unit.LayoutDirection.Ltr -> 0
              androidx.compose.ui.unit.LayoutDirection.Rtl -> 1
            }
          )
    }
  }
}
