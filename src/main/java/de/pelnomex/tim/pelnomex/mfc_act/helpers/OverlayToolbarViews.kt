/*
 * Wraps the views of an overlay app bar included in a layout, resolving all of them once in the
 * constructor under the overlayAppBar view. The methods then change only those views. A null title
 * hides the title, the progress flag shows or hides the bar, and setRightButton reveals the right
 * button with its text and listener.
 */
package de.pelnomex.tim.pelnomex.mfc_act.helpers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import de.pelnomex.tim.mfc.R

class OverlayToolbarViews {
    fun setTitle(text: String?) {
        val titleView = titleView
        if (text != null) {
            titleView.visibility = View.VISIBLE
            titleView.text = text
        } else {
            titleView.visibility = View.GONE
        }
    }

    /**
     * Read only inside setNavigationListener, so a new icon must be assigned before that call to
     * take effect.
     */
    var navigationIconRes: Int = R.drawable.ic_back_button

    fun setNavigationListener(listener: View.OnClickListener?): Unit {
        toolbar.setNavigationIcon(navigationIconRes)
        toolbar.setNavigationOnClickListener(listener)
    }

    /**
     * Looks up the views of the included overlay app bar inside [rootView].
     */
    constructor(rootView: View?) {
        // A null root is rejected at once. Every lookup below casts without null checks, so each
        // id must exist in the included app bar with the expected view class.
        if (rootView == null) throw IllegalArgumentException("OverlayToolbar is not included in the layout file. Please include appbar_overlay, appbar_overlay_left, ...")
        appBar = rootView.findViewById(R.id.overlayAppBar)
        toolbar = appBar.findViewById<View>(R.id.overlayToolbar) as Toolbar
        leftButton = appBar.findViewById<View>(R.id.overlayTextButtonLeft) as Button
        rightButton = appBar.findViewById<View>(R.id.overlayTextButtonRight) as Button
        titleView = appBar.findViewById<View>(R.id.overlayTitle) as TextView
        subtitleView = appBar.findViewById<View>(R.id.overlaySubtitle) as TextView
        progressBar = appBar.findViewById<View>(R.id.overlayProgress) as ProgressBar
        customContainer = appBar.findViewById<View>(R.id.overlayCustomContent) as ViewGroup
    }

    val appBar: View
    val toolbar: Toolbar
    val leftButton: Button
    val rightButton: Button
    val titleView: TextView
    val subtitleView: TextView
    val progressBar: ProgressBar
    val customContainer: ViewGroup

    fun setProgressVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightButton(text: String, listener: View.OnClickListener?): Unit {
        val rightButton = rightButton
        rightButton.visibility = View.VISIBLE
        rightButton.text = text
        rightButton.setOnClickListener(listener)
    }
}
