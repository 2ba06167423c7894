package app.ui.theme

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.core.AppTaskHandler
import de.pelnomex.tim.mfc.R
import java.util.Date

/**
 * The rating prompt after a day's summary (FeedbackDialogFragment.onDestroy decides when): rate
 * opens the app's store page, later closes it. The date it was shown goes on the user's account
 * data (lastAndroidFeedbackPopupShownDate).
 */
fun showFeedbackPrompt(activity: FragmentActivity) {
    AppTaskHandler.getInstance().user.accountdata.lastAndroidFeedbackPopupShownDate = Date()
    AlertDialog.Builder(activity)
        .setTitle(R.string.feedback_prompt_title)
        .setMessage(R.string.feedback_prompt_text)
        .setPositiveButton(R.string.feedback_prompt_rate) { _, _ ->
            val page = Uri.parse("market://details?id=" + activity.packageName)
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, page))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
            }
        }
        .setNegativeButton(R.string.feedback_prompt_later, null)
        .show()
}
