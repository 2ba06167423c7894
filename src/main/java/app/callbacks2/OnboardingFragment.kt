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
                ModeDecisionLambda(this@OnboardingFragment, 0).invoke(currentComposer, 0)
            }
        }
    }

    /** The chosen training mode is stored (the training tab shows that mode's screens). */
    fun decideMode(mode: training.TrainingMode) {
        preferences.NotificationSettings(requireContext()).useDrataVioMode = mode == training.TrainingMode.FOLLOW_ALONG
    }

    /**
     * The toolbar is set on every resume, so it is restored when this fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        CommonUtils.setupTrainingToolbar(requireActivity())
    }
}
