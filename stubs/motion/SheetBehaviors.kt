// Stand-ins for two Material behaviors that the served Material 1.6.0 lacks (newer releases have
// them as com.google.android.material.behavior.HideViewOnScrollBehavior and
// com.google.android.material.sidesheet.SideSheetBehavior); only the members
// BehaviorAnimationListener (kinds 1 and 10) names, under its one-letter names.
package motion

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import java.lang.ref.WeakReference

open class HideViewOnScrollBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    /** The running hide/show animation. */
    @JvmField var k: Any? = null
}

open class SideSheetBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    /** The sheet view, once laid out. */
    @JvmField var p: WeakReference<V>? = null
    /** The sheet's state (5 = hidden, as BottomSheetBehavior's). */
    var state: Int = 5
        private set

    /** Sets the state and lays the sheet out again. */
    fun x(state: Int) {
        this.state = state
        p?.get()?.requestLayout()
    }
}
