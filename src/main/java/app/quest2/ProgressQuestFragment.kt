/*
 * Progress step that shows SummaryQuestLambda in a ComposeView. It keeps the progress indicator
 * visible, uses the progress logo style and does not allow going back.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ProgressQuestFragment: QuestFragment() {
    override fun isProgressVisible() = true
    override fun canGoBack() = false
    override fun getStepType() = LogoStyle.PROGRESS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent { SummaryQuestLambda(this@ProgressQuestFragment) }
        }
    }
}
