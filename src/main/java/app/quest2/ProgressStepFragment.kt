/*
 * Shows the onboarding outro as Compose content and reports itself as a summary step that allows
 * going back, with the PROGRESS logo style.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ProgressStepFragment : QuestFragment() {
    override fun getStepType() = LogoStyle.PROGRESS
    override fun canGoBack() = true
    override fun isSummaryStep() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // QuestOutroContent is passed directly as the composable content.
            setContent(OnboardingQuestScreens.QuestOutroContent)
        }
    }
}
