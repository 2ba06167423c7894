/*
 * Draws the training tab's header: a clickable title with an edit icon, followed by a row of step
 * dots. renderTrainingPlanHeader passes the step statuses and the shared current-step state to
 * renderStepList. renderStepList draws one renderStepIcon per status and marks the dot whose index
 * equals the state's value.
 */
package app.health.util

// The training tab's header (training6/MainTrainingContent): the three composables of
// HealthUtils.kt that the app calls, in the build on their own (HealthUtils.kt stays out).

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.HorizontalSpace as HorizontalSpacer
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import de.pelnomex.tim.mfc.R
import training6.TrainingStatus

@Composable
fun renderStepIcon(
    status: TrainingStatus,
    isCurrentStep: Boolean,
) {
    // Steps that are not current fade to 0.4 alpha, and the fade animates when the current step
    // moves.
    val alpha by animateFloatAsState(if (isCurrentStep) 1f else 0.4f)
    // Any status other than UNSTARTED fills the dot with the primary color. An unstarted dot's
    // neutral 0.4 alpha stacks with the box alpha: 0.4 × 0.4 = 0.16 when it is not current.
    val background =
        if (status != TrainingStatus.UNSTARTED) MaterialTheme.colorScheme.primary
        else AppColors.neutral.copy(alpha = 0.4f)
    Box(
        modifier = Modifier
            .alpha(alpha)
            .padding(horizontal = 2.dp)
            .size(18.dp)
            .background(background, CircleShape)
    ) {
        // Only finished steps get a checkmark, so a started but unfinished step shows as a filled
        // dot without one.
        if (status == TrainingStatus.FINISHED) {
            Icon(
                painterResource(R.drawable.checkmark_bold),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(3.dp)
            )
        }
    }
}

@Composable
fun renderStepList(
    stepStatus: ArrayList<TrainingStatus>,
    trainingStep: State<Int>,
) {
    Row {
        // Each status's index is compared with the current step, so stepStatus must be ordered by
        // step. A step value outside its indices marks no dot as current.
        stepStatus.forEachIndexed { step, status ->
            renderStepIcon(status, step == trainingStep.value)
        }
    }
}

@Composable
fun renderTrainingPlanHeader(
    trainingStep: State<Int>,
    stepStatus: ArrayList<TrainingStatus>,
    onStepClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click area covers only the title and icon, not the dots, and the null indication
        // shows no ripple.
        Row(
            modifier = Modifier
                .weight(1f)
                .clickable(interactionSource = null, indication = null, onClick = onStepClicked)
                .padding(vertical = AppTheme.dimens.verticalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With fill = false, a short title keeps its own width, while a long one shrinks and
            // ellipsizes so the icon stays visible.
            Text(
                stringResource(R.string.training_plan_title),
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )
            HorizontalSpacer(AppTheme.dimens.horizontalSpacing)
            Icon(
                painterResource(R.drawable.ic_tpediticon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // The dots sit outside the weighted row, so they keep their full width and the title part
        // gets what remains.
        renderStepList(stepStatus, trainingStep)
    }
}
