package callbacks

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import app.errors.RequestErrorCallback

/**
 * A request's error callback for a button with a progress bar (the week end's next button): the
 * progress bar hides and the button can be pressed again.
 */
class ProgressButtonCallback(
    private val activity: Activity,
    private val progressBar: ProgressBar?,
    private val button: Button?,
    private val kind: Int,
) : RequestErrorCallback {
    override fun onError(message: String?) {
        activity.runOnUiThread {
            progressBar?.visibility = View.GONE
            button?.isEnabled = true
        }
    }
}
