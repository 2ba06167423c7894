/*
 * Shows the gender-and-age step as a Compose screen with the PROGRESS logo style, no back
 * navigation and no progress indicator. The preselected values come from the stored user, and Male
 * and THIRTIES are used when nothing is stored.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import de.talmeria.common.data.user.onboardingQuest.enums.AgeCategory
import de.talmeria.common.data.user.privatedata.Gender

class ProgressQuestFragment2 : QuestFragment() {
    override fun getStepType(): LogoStyle =
        LogoStyle.PROGRESS

    override fun canGoBack(): Boolean = false
    override fun isProgressVisible(): Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both preselections are read once per view creation, outside setContent, so recomposition
        // does not read them again.
        val preselectedGender = user2.privateData.gender ?: Gender.Male
        val preselectedType = user2.miscData.onboardingQuests.ageCategory ?: AgeCategory.THIRTIES
        return ComposeView(requireContext()).apply {
            setContent {
                GenderAgeQuestAction(
                    preselectedGender = preselectedGender,
                    preselectedType = preselectedType,
                    questFragment = this@ProgressQuestFragment2
                )
            }
        }
    }
}
