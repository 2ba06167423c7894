package errors

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import app.errors.RequestErrorCallback
import de.pelnomex.tim.mfc.R

/**
 * The error callback of a login request: tells the user the login failed and offers to try again
 * ([retry] runs the login once more). kind 1: the silent re-login of ChipSelection.
 */
class LoginErrorListener(
    private val activity: Activity,
    private val context: Context,
    private val retry: Runnable,
    private val kind: Int,
) : RequestErrorCallback {
    override fun onError(message: String?) {
        activity.runOnUiThread {
            if (activity.isFinishing) return@runOnUiThread
            AlertDialog.Builder(context)
                .setMessage(message ?: context.getString(R.string.login_failed_retry))
                .setPositiveButton(R.string.first_checkin_retry) { _, _ -> retry.run() }
                .setNegativeButton(R.string.action_cancel, null)
                .show()
        }
    }
}
