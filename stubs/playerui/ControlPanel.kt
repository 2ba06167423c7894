// Stand-ins (made-up names): the player's control view and its layout manager.
package playerui

import android.view.View

class ControlLayoutManager {
    fun setShowButton(button: View?, show: Boolean) {
        button?.visibility = if (show) View.VISIBLE else View.GONE
    }
}

class ControlPanel {
    @JvmField val layoutManager = ControlLayoutManager()
}
