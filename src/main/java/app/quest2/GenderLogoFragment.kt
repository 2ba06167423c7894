/*
 * Quest step that renders GenderQuestLambda in a ComposeView and requests the small logo style.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import de.talmeria.common.data.user.privatedata.Gender

class GenderLogoFragment : QuestFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The gender falls back to Male when none is set. It is read once when the view is
            // created, so later changes show only after the view is rebuilt.
            val gender = user.privateData.gender ?: Gender.Male
            setContent { GenderQuestLambda(gender, this@GenderLogoFragment) }
        }
    }

    override fun getStepType(): LogoStyle {
        return LogoStyle.SMALL_LOGO
    }
}
