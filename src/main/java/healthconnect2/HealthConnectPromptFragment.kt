package healthconnect2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.k0_2
import app.healthconnect.HealthConnectSync
import preferences.NotificationSettings

/*
 * A fragment that hosts a Health Connect info card.
 *
 * The card is only shown if no sync job is currently active and the card
 * has not yet been dismissed.
 */
class HealthConnectPromptFragment : k0_2() {

    /**
     * Read in onCreateView; fixed at creation, so a later dismissal or job change does not show
     * until the fragment is created again.
     */
    private var showPrompt: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = NotificationSettings(requireContext())
        val isDismissed = settings.healthConnectInfoCardDismissed

        val manager = HealthConnectSync(requireContext())
        // With no jobs at all this is false, so the card shows unless dismissed.
        val anyJobActive = HealthConnectSync.jobs.any { job ->
            manager.isActive(job)
        }

        showPrompt = !anyJobActive && !isDismissed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if (showPrompt) {
            ComposeView(inflater.context).apply {
                setContent {
                    PermissionCard()
                }
            }
        } else {
            // Return an empty view if the prompt should not be shown
            View(inflater.context)
        }
    }
}
