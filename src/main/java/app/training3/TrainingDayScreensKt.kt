/*
 * Lays out a training day screen: DayScreen wraps one tinted, clickable day card in a vertical
 * scroll, and DayContent fills it from top to bottom. ExerciseList renders the exercises either as
 * a drag-to-reorder column or as a plain column, calling a content lambda that DayContent binds to
 * ExerciseCardContent, which in turn draws ExerciseItem. Clicks go to trainingSessionRef, while a
 * finished reorder is reported to the TrainingDayIdentifier.
 */
package app.training3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.headers.TrainingDayIdentifier
import app.ui.actions.AppColors
import app.ui.actions.cardShape
import app.ui.actions.themeHolder
import app.ui.composables.ExerciseCard
import app.ui11.ExerciseCardSize
import app.ui.composables.ExerciseListItem
import app.ui.components.HorizontalSpace as horizontalSpacer
import app.ui.components.VerticalSpace as verticalSpacer
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import sh.calvin.reorderable.ReorderableColumn
import app.training3.drawSummary as DrawExerciseItem

/**
 * Read by ExerciseCardContent to decide whether the top card drops its top padding.
 */
const val FIRST_EXERCISE_INDEX = 0

/**
 * Primary at 5% alpha blended over the app background, giving an opaque, faintly tinted card
 * colour.
 */
val dayCardBackground: Color = AppColors.primary.copy(alpha = 0.05f).compositeOver(AppColors.background)

/**
 * Blends primary over the day card colour; with a fully opaque primary the result is primary
 * itself.
 */
val exerciseItemBackground: Color = AppColors.primary.compositeOver(dayCardBackground)

@Composable
fun ExerciseList(
    id: TrainingDayIdentifier,
    day: TrainingDay,
    isReorderMode: Boolean,
    content: @Composable (
        Int,
        Exercise,
        Modifier,
        MutableInteractionSource?,
    ) -> Unit,
) {
    // A local copy of the exercises, created on first composition and kept across recompositions,
    // so a settled drag shows at once without waiting for day to change.
    val exercises = remember { mutableStateOf(day.exerciseList.toMutableList()) }

    // On settle the moved item is taken out and reinserted, so [A, B, C] with from 0 and to 2
    // becomes [B, C, A]. A new list is assigned so the state change triggers recomposition, then
    // the new order goes to id.onExercisesReordered.
    if (isReorderMode) {
        // Reorder mode: every item gets a drag handle sharing its interaction source
        ReorderableColumn(
            list = exercises.value,
            onSettle = { fromIndex, toIndex ->
                exercises.value = exercises.value.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
                id.onExercisesReordered(day, exercises.value)
            },
        ) { index, exercise, _ ->
            ReorderableItem {
                // The handle modifier becomes the card's modifier, so the whole card acts as the
                // drag handle.
                ExerciseItemContent(content, index, exercise) { draggableHandle(interactionSource = it) }
            }
        }
    } else {
        // Outside reorder mode rows get no handle and a null interaction source.
        Column {
            exercises.value.forEachIndexed { index, exercise ->
                content(index, exercise, Modifier, null)
            }
        }
    }
}

@Composable
fun ExerciseItem(
    day: TrainingDay,
    index: Int,
    exercise: Exercise,
    trainingSessionRef: TrainingSessionRef,
    isReorderMode: Boolean,
) {
    Column(modifier = Modifier.padding(themeHolder().smallSpacing)) {
        Row {
            // weight(1f) lets the name and small exercise card fill whatever width
            // ExerciseControls leave on the right; the summary below comes from drawSummary,
            // imported as DrawExerciseItem.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ExerciseListItem(exercise)
                horizontalSpacer(themeHolder().largeSpacing)
                ExerciseCard(exercise.exerciseCatalogID, ExerciseCardSize.SMALL)
            }
            ExerciseControls(
                index,
                Modifier.padding(themeHolder().dS),
                trainingSessionRef,
                ExerciseHelper.isNotEmptyStackPart(day),
                isReorderMode,
            )
        }
        DrawExerciseItem(exercise, Modifier.padding(themeHolder().dS))
    }
}

@Composable
fun DayScreen(
    isReorderMode: Boolean,
    trainingWeek: TrainingWeek,
    id: TrainingDayIdentifier,
    trainingDay: TrainingDay,
    timerState: MutableIntState,
    trainingSessionRef: TrainingSessionRef,
    showNavigationBarSpacer: Boolean,
) {
    // The effect restarts on each lifecycle change but scrolls to the top only on reaching
    // RESUMED, so returning to the screen starts at the day header.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val scrollState = rememberScrollState()
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.RESUMED) {
            scrollState.scrollTo(0)
        }
    }
    Box {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
            val headerClickModifier = Modifier.clickable { trainingSessionRef.onDayHeaderClicked() }
            val cardShape = MaterialTheme.shapes.cardShape()
            // Order matters: the outer padding stays outside the tinted, bordered area, clip
            // precedes the header click so its ripple keeps the card shape, and the last padding
            // insets the content inside the clickable area.
            Column(
                modifier = Modifier
                    .padding(themeHolder().dS)
                    .background(dayCardBackground, cardShape)
                    .border(0.2.dp, AppColors.outline, MaterialTheme.shapes.cardShape())
                    .clip(MaterialTheme.shapes.cardShape())
                    .then(headerClickModifier)
                    .padding(horizontal = themeHolder().largeSpacing, vertical = themeHolder().dS),
            ) {
                DayContent(isReorderMode, id, trainingWeek, trainingDay, timerState, trainingSessionRef)
            }
            // When requested, adds space equal to the navigation bar's bottom inset, before a
            // fixed dS + 64.dp gap that ends the scrollable content.
            if (showNavigationBarSpacer) {
                verticalSpacer(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            }
            verticalSpacer(themeHolder().dS + 64.dp)
        }
    }
}

@Composable
fun DayContent(
    isReorderMode: Boolean,
    id: TrainingDayIdentifier,
    trainingWeek: TrainingWeek,
    trainingDay: TrainingDay,
    timerState: MutableIntState,
    trainingSessionRef: TrainingSessionRef,
) {
    TrainingDayTitle(trainingWeek, trainingDay)
    DayHeaderCard(trainingWeek, trainingDay, trainingSessionRef)
    TrainingDayInfo(trainingDay)
    TrainingTimer(trainingDay, timerState, trainingSessionRef)
    // When isNotEmptyStackPart holds, the summary button replaces the add button; the same
    // condition keeps the first card's top padding.
    if (ExerciseHelper.isNotEmptyStackPart(trainingDay)) {
        OpenSummaryButton(trainingSessionRef::onOpenSummaryClicked)
    } else {
        AddExerciseButton(
            ExerciseHelper.addExerciseLabel(trainingDay),
            trainingSessionRef::onAddExerciseClicked,
            trainingDay.exerciseList.size,
        )
    }
    // Binds the list's content slot to ExerciseCardContent, supplying the day, mode and session
    // reference that ExerciseList does not carry.
    ExerciseList(id, trainingDay, isReorderMode) { index, exercise, modifier, interactionSource ->
        ExerciseCardContent(trainingDay, isReorderMode, trainingSessionRef, index, exercise, modifier, interactionSource)
    }
    verticalSpacer(themeHolder().largeSpacing)
}
