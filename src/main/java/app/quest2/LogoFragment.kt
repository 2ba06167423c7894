/*
 * Shows the quest logo step: the fragment reports the full logo style and builds a ComposeView
 * whose content is a QuestContentLambda of type 0 bound to this fragment.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

class LogoFragment : QuestFragment() {

    override fun getStepType() = LogoStyle.FULL_LOGO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            val content = QuestContentLambda(this@LogoFragment, 0)
            setContent { content(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
