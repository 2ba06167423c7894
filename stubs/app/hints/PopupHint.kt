// Stand-in (made-up name): a hint shown in a popup window; dismiss() closes it (kind 3 dismisses
// it after 300 ms).
package app.hints

import android.widget.PopupWindow

class PopupHint(val popup: PopupWindow) {
    companion object {
        @JvmStatic
        fun dismiss(hint: PopupHint) = hint.popup.dismiss()
    }
}
