// Stand-in: the parts of media3's player control view that ActionClickListener kinds 22-26 act on
// (the settings popup with its two panels, the captions list, the overflow buttons' animators).
// media3-ui is not in the build; nothing in the app shows this view.
package app.player

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import app.playback.PlayerHolder

class PlayerDialog(context: Context) : FrameLayout(context) {
    /** The settings list: one subtitle per row. */
    class SettingsList(val subTexts: Array<String>)

    var playerHolder: PlayerHolder? = null
    var optionFlag = false
        private set
    val settingsAdapter = SettingsList(arrayOf("", ""))
    val popup = PopupWindow(context)
    var anchorView: View? = this
    val primaryPanel: View = FrameLayout(context)
    val secondaryPanel: View = FrameLayout(context)

    fun toggleOption(on: Boolean) {
        optionFlag = on
    }

    fun showPanel(panel: View, anchor: View) {
        popup.dismiss()
        popup.contentView = panel
        popup.showAsDropDown(anchor)
    }
}

/** A row of the settings popup's track list. */
class WorkoutEditor(val owner: PlayerDialog)

/** The settings popup's main list: which row was picked. */
class TabPageAdapter(val owner: PlayerDialog) {
    private var selected = -1

    fun getSelectedIndex(): Int = selected
}

/** The overflow buttons: an animator to show the extra controls and one to hide them. */
class OverflowMenu {
    private val handler = Handler(Looper.getMainLooper())
    val showAnimator: Animator = ValueAnimator.ofFloat(0f, 1f)
    val hideAnimator: Animator = ValueAnimator.ofFloat(1f, 0f)

    fun removeHideCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }
}
