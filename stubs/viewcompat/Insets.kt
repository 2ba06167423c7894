// Stand-in: window insets and their listener (androidx.core's OnApplyWindowInsetsListener and
// WindowInsetsCompat) under the made-up names of AppStateHolder's insets kind.
package viewcompat

import android.view.View

/** Window insets: impl their state, systemWindowTop the top inset. */
open class WindowInsetsWrapper(@JvmField val impl: Impl, private val top: Int) {
    open class Impl(private val consumed: Boolean) {
        fun isConsumed(): Boolean = consumed
    }

    fun systemWindowTop(): Int = top
}

interface InsetsListener {
    fun onApplyWindowInsets(view: View?, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
