// Stand-in: a CoordinatorLayout that keeps its last insets (K) and whether it draws the status bar
// background (L), the two private fields that AppStateHolder's insets kind sets.
package coordinator

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class InsetsCoordinatorLayout(context: Context) : CoordinatorLayout(context) {
    @JvmField
    var K: Any? = null

    @JvmField
    var L: Boolean = false
}
