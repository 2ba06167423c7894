/*
 * Draws one exercise of a training day as a bordered card whose body is ExerciseItem, and sends
 * its clicks to trainingSessionRef. ExerciseList calls it through the content lambda set up in
 * DayContent. In reorder mode that lambda passes a modifier and interaction source that carry the
 * drag handle; otherwise it passes a plain Modifier and null.
 */
package app.training3

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.actions.AppColors
import app.ui.actions.cardShape
import app.ui.actions.themeHolder
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ExerciseCardContent(
    trainingDay: TrainingDay,
    isReorderMode: Boolean,
    trainingSessionRef: TrainingSessionRef,
    index: Int,
    exercise: Exercise,
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
) {
    val cardShape = MaterialTheme.shapes.cardShape()
    // Only the first card can lose its top gap. Index 0 with isNotEmptyStackPart false gives 0.dp,
    // while index 0 with it true, or any index above 0, gets dS.
    val topPadding = if (index == FIRST_EXERCISE_INDEX && !ExerciseHelper.isNotEmptyStackPart(trainingDay)) {
        0.dp
    } else {
        themeHolder().dS
    }
    val cardModifier = modifier
        .fillMaxWidth()
        .padding(top = topPadding, bottom = themeHolder().dS)
        .border(0.2.dp, AppColors.primary, MaterialTheme.shapes.cardShape())
        .clip(MaterialTheme.shapes.cardShape())
    // Long clicks are only handled outside of reorder mode
    val clickModifier = if (isReorderMode) {
        // Here interactionSource is the one ExerciseItemContent also hands to draggableHandle, so
        // presses for dragging and for tapping report through the same source.
        Modifier.clickable(interactionSource = interactionSource, indication = ripple()) {
            trainingSessionRef.onExerciseClicked(index)
        }
    } else {
        Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(),
            onLongClick = { trainingSessionRef.onExerciseLongClicked() },
        ) {
            trainingSessionRef.onExerciseClicked(index)
        }
    }
    // Padding comes first in the chain, so the gap lies outside the border, and clip precedes the
    // click modifier, so the ripple stays inside the card shape.
    Surface(
        modifier = cardModifier.then(clickModifier),
        shape = cardShape,
        color = exerciseItemBackground,
        contentColor = AppColors.textPrimary,
        elevation = 0.dp,
    ) {
        ExerciseItem(trainingDay, index, exercise, trainingSessionRef, isReorderMode)
    }
}
