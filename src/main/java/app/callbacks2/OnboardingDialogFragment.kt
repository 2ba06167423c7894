/*
 * Shows the onboarding quest as a frameless, edge-to-edge Compose dialog built from the current
 * user's gender and resolved goal. The dialog navigates to bundle2's target when it is dismissed.
 * Callers set bundle2 before showing the dialog. After a restore, onCreate rebuilds bundle2
 * against the new activity. onDismiss skips navigation while the activity is only changing
 * configuration, because the dialog comes back with it.
 */
package app.callbacks2

import androidx.compose.runtime.currentComposer
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.User
import de.pelnomex.tim.pelnomex.mfc_act.helpers.GoalResolver
import app.data.misc.NavigationHelper
import app.core.AppTaskHandler
import app.navigation.Bundle2
import app.onboarding4.EdgeToEdgeUtils

class OnboardingDialogFragment : DialogFragment() {
    /**
     * The navigation target used on dismissal; while it is null, dismissing does not navigate.
     */
    var bundle2: Bundle2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // before create the view
        setStyle(STYLE_NO_FRAME, R.style.Theme)
        // The style is set before super.onCreate, so the dialog that super creates later picks up
        // the frameless theme.
        super.onCreate(savedInstanceState)
        // A dialog restored with its activity (a configuration change) navigates on from the new
        // activity.
        if (savedInstanceState != null && bundle2 == null) bundle2 = Bundle2(20, requireActivity())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window exists only once the dialog is built, so edge-to-edge is applied here rather
        // than in onCreate.
        EdgeToEdgeUtils.applyEdgeToEdge(null, dialog.window)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The user is read once when the view is created; a value that is not a User throws at
            // this cast.
            val user = AppTaskHandler.getInstance().user as User
            // A user with no stored gender is shown the Male variant.
            val currentGender = user.privateData.gender ?: Gender.Male
            val goalType = GoalResolver.resolveGoal(user)
            setContent {
                // Passes this fragment and start index 0 into the quest content, then invokes it
                // with the active composer.
                QuestContentLambda(
                    currentGender,
                    goalType, this@OnboardingDialogFragment, 0
                ).invoke(currentComposer, 0)
            }
        }
    }

    /**
     * Any dismissal outside a configuration change triggers navigation, but only when bundle2 was
     * assigned beforehand.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal caused by rotation or another configuration change is skipped, since the
        // dialog is recreated.
        if (activity?.isChangingConfigurations == true) return
        bundle2?.let {
            // The second argument passed to NavigationHelper is false.
            NavigationHelper(it.target, false)
                .navigate()
        }
    }
}
