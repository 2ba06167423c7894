/*
 * Asks the user to allow notifications. The title includes the "trial_days" argument read in
 * onCreate, and both buttons use PermissionRequestClickListener, with 0 for accept and 1 for deny.
 * Each call to dismiss stores the setting that stops the dialog from being shown again.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import de.pelnomex.tim.mfc.R
import preferences.NotificationSettings
import dialogs.PermissionRequestClickListener as ButtonClickListener

class NotificationRequestDialog() : DialogFragment(R.layout.fragment_notification_request) {

    var trialDays = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BaseAlertTheme)
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        // requireArguments throws if no bundle was passed; a missing "trial_days" key gives 0.
        trialDays = args.getInt("trial_days");
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout passed to the constructor.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        view.findViewById<TextView>(R.id.notificationTitle).setText(getString(R.string.notificationRequestDialogTitle, trialDays))
        view.findViewById<Button>(R.id.notificationButtonAccept).setOnClickListener(ButtonClickListener(this, 0))
        view.findViewById<Button>(R.id.notificationButtonDeny).setOnClickListener(ButtonClickListener(this, 1))

        return view
    }

    override fun dismiss() {
        // never show this dialog again
        val activity = requireActivity()
        // The flag is written before super.dismiss() so requireActivity() still finds the host
        // activity.
        val settings = NotificationSettings(activity)
        settings.showNotificationRequestDialog = false

        super.dismiss()
    }
}
