/*
 * Hosts a Compose screen where the user picks a training mode. When a mode is picked, decideMode
 * stores it in NotificationSettings. It marks the decision as made and then swaps the core screen
 * container to the matching training screen. onResume rebuilds the training toolbar each time the
 * fragment becomes visible again.
 */
package app.callbacks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.util4.CommonUtils

class OnboardingFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            setContent {
                // Hands this fragment to the content so the screen can call decideMode, with start
                // index 0.
                ModeDecisionLambda(this@OnboardingFragment, 0).invoke(currentComposer, 0)
            }
        }
    }

    /** The chosen training mode is stored (the training tab shows that mode's screens). */
    fun decideMode(mode: training.TrainingMode) {
        // The flag is true only for FOLLOW_ALONG and false for any other mode.
        preferences.NotificationSettings(requireContext()).useDrataVioMode = mode == training.TrainingMode.FOLLOW_ALONG
        // The flag is written after the mode, so once modeDecided is true, the mode is already
        // stored.
        preferences.NotificationSettings(requireContext()).modeDecided = true
        // the training tab now shows the chosen mode's screen (CoreAct picks it the same way)
        val screen = if (mode == training.TrainingMode.FOLLOW_ALONG) app.onboarding.DrataVioFragment() else app.network3.RequestHelper.newDefaultState()
        // Replaces whatever fills corescreen_fragcontainer, including this fragment, using the
        // parent fragment manager.
        app.onboarding3.Navigator.replaceFragmentWithAnimation(parentFragmentManager, screen, de.pelnomex.tim.mfc.R.id.corescreen_fragcontainer, requireActivity(), false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the toolbar is restored after returning
        // from another screen.
        CommonUtils.setupTrainingToolbar(requireActivity())
    }
}
