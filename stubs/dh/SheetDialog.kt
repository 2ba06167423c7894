// Stand-in for a library-internal part of Material's BottomSheetDialog (its behavior, sheet view,
// edge-to-edge callback and the behavior's callback list are private there); only the members the
// hub app.dispatch.TaggedDispatcher (its apply-insets listener) names: x the behavior, A the sheet
// container, E the current edge-to-edge callback, window the dialog's window.
package dh

import android.view.View
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A sheet behavior whose callbacks (Y) the dialog sees. */
class SheetBehavior : BottomSheetBehavior<View>() {
    @JvmField
    val Y = ArrayList<BottomSheetCallback?>()
}

/** The edge-to-edge callback for one set of insets; e(window) attaches it to the window. */
class g_2(@JvmField val sheet: View?, @JvmField val insets: t4.b2_2) : BottomSheetBehavior.BottomSheetCallback() {
    @JvmField
    var window: Window? = null

    fun e(window: Window?) {
        this.window = window
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

class h_2(@JvmField val x: SheetBehavior, @JvmField val A: View?, @JvmField val window: Window?) {
    @JvmField
    var E: g_2? = null
}
