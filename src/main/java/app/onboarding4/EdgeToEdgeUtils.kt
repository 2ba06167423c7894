package app.onboarding4

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Edge-to-edge display: windows draw behind the system bars, and the views that must stay clear
 * of them take the bars' insets as padding (views at the top the status bar's, views at the
 * bottom the navigation bar's and the keyboard's).
 */
object EdgeToEdgeUtils {

    /** Lets the activity's window draw behind the system bars. */
    @JvmStatic
    fun setupEdgeToEdge(activity: Activity) {
        applyEdgeToEdge(activity, activity.window)
    }

    @JvmStatic
    fun applyEdgeToEdge(activity: Activity?, window: Window?) {
        if (window == null) return
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /** A dialog whose window keeps its own layout: only the content is padded. */
    @JvmStatic
    fun applyLegacyEdgeToEdge(dialog: Dialog) {
        val window = dialog.window ?: return
        applyEdgeToEdge(null, window)
        val content = window.decorView.findViewById<View>(android.R.id.content) ?: return
        applyInsetsListener(content, listOf(content), listOf(content))
    }

    /**
     * On each insets pass, the top views get the status bar's height and the bottom views the
     * navigation bar's (or the keyboard's, when higher) as padding, added to the padding they had
     * when the listener was set.
     */
    @JvmStatic
    @JvmOverloads
    fun applyInsetsListener(view: View, topViews: List<View?> = emptyList(), bottomViews: List<View?> = emptyList()) {
        val tops = topViews.filterNotNull().associateWith { it.paddingTop }
        val bottoms = bottomViews.filterNotNull().associateWith { it.paddingBottom }
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            for ((v, top) in tops) {
                v.setPadding(v.paddingLeft, top + bars.top, v.paddingRight, v.paddingBottom)
            }
            for ((v, bottom) in bottoms) {
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + maxOf(bars.bottom, ime.bottom))
            }
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun applyInsets(view: View, topViews: List<View?>, bottomViews: List<View?>) =
        applyInsetsListener(view, topViews, bottomViews)

    @JvmStatic
    fun setInsetListener(view: View, topViews: List<View?>, bottomViews: List<View?>) =
        applyInsetsListener(view, topViews, bottomViews)
}
