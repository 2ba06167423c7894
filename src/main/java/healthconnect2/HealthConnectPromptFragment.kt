package healthconnect2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.paging.ActionReference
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

    /** The card's content (PermissionCardLambda: the app theme around the card). */
    @Composable
    fun PermissionCard() {
        PermissionCardLambda(this, 0).invoke(currentComposer, 0)
    }

    /** Opens the Health Connect data screen and settings dialog (ActionReference kind 27). */
    fun onOpenHealthConnect() {
        ActionReference(27, this).invoke()
    }

    /** Marks the card as dismissed (ActionReference kind 28). */
    fun onDismiss() {
        ActionReference(28, this).invoke()
    }
}
