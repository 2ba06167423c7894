/*
 * Lays out a fitness profile screen as a callable object. The constructor captures every value
 * once, and invoking the object inside a composition draws a title, a body silhouette, and a row
 * that puts a profile summary beside a body image card. The caller supplies only the modifier for
 * the outer column. Data flows one way, from the constructor parameters into
 * OnboardingQuestScreens composables, and nothing is stored or changed afterwards.
 */
package app.quest2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.appDimensions
import de.talmeria.common.data.user.onboardingQuest.enums.EverydayActivity
import de.talmeria.common.data.user.onboardingQuest.enums.TrainingFrequency
import de.talmeria.common.data.user.onboardingQuest.enums.TypicalWeightChange
import de.talmeria.common.data.user.privatedata.Gender
import de.pelnomex.tim.mfc.R

/**
 * issues is typed List<*>, so any element type is accepted and passed unchanged to the summary.
 */
class FitnessProfileContent(
    private val gender: Gender,
    private val weightKg: Double,
    private val heightCm: Double,
    private val useMetric: Boolean,
    private val bodyFatEstimate: Double,
    private val activityLevel: EverydayActivity,
    private val trainingFrequency: TrainingFrequency,
    private val weightChange: TypicalWeightChange,
    private val issues: List<*>,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content(Modifier.padding(...)).
     */
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ) {
        Column(modifier = modifier) {
            Text(
                text = stringResource(R.string.quest_fitness_profile_title),
                modifier = Modifier.fillMaxWidth().padding(vertical = appDimensions().medium),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.displayMedium
            )
            // The silhouette uses weight, height and the unit choice. The body fat estimate goes
            // only to the image card below.
            OnboardingQuestScreens.BodySilhouette(
                gender, weightKg, heightCm, useMetric
            )
            Row {
                // fillMaxWidth(0.7f) gives the summary 70% of the row's width, and the image card
                // is measured in the width that remains.
                Box(Modifier.fillMaxWidth(0.7f)) {
                    OnboardingQuestScreens.FitnessProfileSummary(
                        activityLevel, trainingFrequency, weightChange, issues
                    )
                }
                OnboardingQuestScreens.BodyImageCard(gender, bodyFatEstimate, heightCm)
            }
        }
    }
}
