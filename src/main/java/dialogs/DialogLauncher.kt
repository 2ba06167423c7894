package dialogs

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import preferences.NotificationSettings
import training.TrainingMode

/**
 * The training tab's mode switch (TrainingMenu): asks to train in [mode] (its title and
 * description); confirmed, the mode is stored (follow-along videos or tracking a plan) and the
 * screen is built again in it.
 */
object DialogLauncher {
    @JvmStatic
    fun show(activity: FragmentActivity, mode: TrainingMode) {
        AlertDialog.Builder(activity)
            .setTitle(mode.title)
            .setMessage(mode.description)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val settings = NotificationSettings(activity)
                settings.useDrataVioMode = mode == TrainingMode.FOLLOW_ALONG
                settings.modeDecided = true
                activity.recreate()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
