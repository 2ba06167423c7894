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
open class BaseFragment(@LayoutRes private val layout: Int) : DialogFragment() {

    lateinit var toolbarViews: OverlayToolbarViews

    open fun isDismissible(): Boolean = true

    open fun allowsBackNavigation(): Boolean = true

    open fun isNavDrawerEnabled(): Boolean = false

    open fun isHeaderHidden(): Boolean = false

    fun setTitle(title: String?) {
        if (this::toolbarViews.isInitialized) toolbarViews.setTitle(title)
    }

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
