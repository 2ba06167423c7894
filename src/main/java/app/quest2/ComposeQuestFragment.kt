/*
 * Shows a result summary card for the current user inside a quest step, built in Compose instead
 * of inflated from a layout. It first refreshes the user's calculated data and then reads BMI and
 * FFMI from it. Those two values go to the card along with the self-reported onboarding answers on
 * gender, body fat, activity, training, weight change and issues.
 */
package app.quest2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.theme.AppTheme

class ComposeQuestFragment : QuestFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // update(user2) runs before any value is read, so the BMI and FFMI match the
                    // current user2 fields. This happens on every composition of the content.
                    val cd = user2.calculatedData.apply { update(user2) }
                    OnboardingQuestScreens.ResultSummaryCard(
                        bmi = cd.bodyMassIndex,
                        ffmi = cd.fatFreeMassIndex,
                        bodyFat = user2.miscData.bodyFatSelfEstimation,
                        gender = user2.privateData.gender,
                        activityLevel = user2.miscData.onboardingQuests.everydayActivity,
                        trainingFrequency = user2.miscData.onboardingQuests.trainingFrequency,
                        weightChange = user2.miscData.onboardingQuests.typicalWeightChange,
                        healthIssues = user2.miscData.onboardingQuests.issues
                    )
                }
            }
        }
    }

}
