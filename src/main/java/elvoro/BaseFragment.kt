package elvoro

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OverlayToolbarViews

/**
 * Base of the app's full-screen dialogs and pages: inflates [layout]; when the layout includes the
 * overlay app bar, [toolbarViews] holds its views and its navigation icon closes the dialog.
 * Back closes the dialog only while [allowsBackNavigation] is true; [isDismissible] decides
 * whether a tap outside or back may cancel it.
 */
/** The same full-screen dialog base under the name the custom exercise editor uses. */
typealias BaseDialogFragment = BaseFragment

open class BaseFragment(@LayoutRes private val layout: Int) : DialogFragment() {

    lateinit var toolbarViews: OverlayToolbarViews

    open fun isDismissible(): Boolean = true

    open fun allowsBackNavigation(): Boolean = true

    open fun isNavDrawerEnabled(): Boolean = false

    open fun isHeaderHidden(): Boolean = false

    fun setTitle(title: String?) {
        if (this::toolbarViews.isInitialized) toolbarViews.setTitle(title)
    }

    fun setToolbarTitle(title: String?) = setTitle(title)

    /** The overlay app bar's navigation icon as a close (X) button. */
    fun showCloseButton() {
        toolbarViews.navigationIconRes = R.drawable.ic_baseline_close_24
        toolbarViews.setNavigationListener { if (allowsBackNavigation()) dismiss() }
    }

    /**
     * Sets up the overlay app bar for a page: its navigation icon goes back (closes the page). Call
     * it in onCreateView after super (the bar's views are found there).
     */
    fun setupToolbar() {
        if (this::toolbarViews.isInitialized) {
            toolbarViews.setNavigationListener { backButtonCallback() }
        }
    }

    /** What back does on a page: it closes the page while [allowsBackNavigation] allows it. */
    open fun backButtonCallback() {
        if (allowsBackNavigation()) dismiss()
    }

    /** The app bar's right text button (a save action) and the progress shown while it works. */
    inner class ToolbarAction {
        val button: View get() = toolbarViews.rightButton

        fun showAction(text: String, listener: View.OnClickListener?) = toolbarViews.setRightButton(text, listener)

        fun setLoading(loading: Boolean) = toolbarViews.setProgressVisible(loading)
    }

    @JvmField
    val toolbarAction = ToolbarAction()

    /** The save action's progress: [toolbarAction] under the name the save handlers use. */
    val progress: ToolbarAction get() = toolbarAction

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = isDismissible() && allowsBackNavigation()
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layout, container, false)
        if (view.findViewById<View>(R.id.overlayAppBar) != null) {
            toolbarViews = OverlayToolbarViews(view)
            toolbarViews.setNavigationListener { if (allowsBackNavigation()) dismiss() }
        }
        return view
    }
}
