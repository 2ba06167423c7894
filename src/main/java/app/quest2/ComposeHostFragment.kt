/*
 * Renders a quest step entirely in Compose. The fragment returns a ComposeView and passes itself
 * to QuestStepContent, which draws the step's content.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class ComposeHostFragment : QuestFragment() {
    override fun canGoBack(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                QuestStepContent(this@ComposeHostFragment)
            }
        }
    }
}
