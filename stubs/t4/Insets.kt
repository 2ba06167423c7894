// Stand-ins (made-up names): window insets as androidx.core's insets-animation dispatch reads them
// (b2_2 = WindowInsetsCompat with its impl a: g = getInsets(typeMask), h = getInsetsIgnoringVisibility),
// and the apply-insets listener (w_2).
package t4

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

class InsetsImpl(private val compat: WindowInsetsCompat) {
    fun g(typeMask: Int): Insets = compat.getInsets(typeMask)
    fun h(typeMask: Int): Insets = compat.getInsetsIgnoringVisibility(typeMask)
}

class b2_2(@JvmField val compat: WindowInsetsCompat) {
    @JvmField
    val a = InsetsImpl(compat)
}

interface w_2 {
    fun onApplyWindowInsets(view: View, insets: b2_2): b2_2
}
