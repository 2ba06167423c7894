// Stand-ins (made-up names): a view's inset listeners (c_2: the last visible and ignoring-visibility
// insets, c() tells it they changed) and their holder g_2 (b = the listeners, c/d = the last insets).
package w4

import androidx.core.graphics.Insets

open class c_2 {
    @JvmField var c: Insets? = null
    @JvmField var d: Insets? = null

    open fun c() {}
}

class g_2 {
    @JvmField val b = ArrayList<c_2>()
    @JvmField var c: Insets? = null
    @JvmField var d: Insets? = null
}
