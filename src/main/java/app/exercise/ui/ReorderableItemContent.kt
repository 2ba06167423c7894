/*
 * Draws one exercise row and wires up its drag handle. The start of a drag goes to
 * ExerciseReorderLambda and the end goes to ExerciseMoveHandler, and both receive the same two int
 * states.
 */
package app.exercise.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import de.talmeria.common.data.training.day.Exercise
import sh.calvin.reorderable.ReorderableCollectionItemScope

class ReorderableItemContent(
    private val exercise: Exercise,
    private val viewModel: TrainingViewModel,
    private val index: Int,
    private val onDrag: (Int, Boolean) -> Unit,
    private val position: Int,
    private val dragEnabled: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val exercisesState: MutableState<List<Exercise>>,
    private val dragOffsetState: MutableIntState,
    private val dragStateHolder: MutableIntState,
) {
    @Composable
    fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean) {
        val exerciseCpy = viewModel.exercises.getOrNull(index)
        // Selected when this row's exercise equals the one at index in the view model. An index
        // out of range gives null, so no row is selected.
        val isSelected = exercise == exerciseCpy
        val onToggle = remember(onDrag, position) { ToggleCallback(position, onDrag) }
        // Remembered across recompositions and rebuilt only when one of the listed keys changes;
        // the two int states are not keys.
        val drag = remember(viewModel, exercise, hapticFeedback) {
            ExerciseReorderLambda(viewModel, exercise, hapticFeedback, dragOffsetState, dragStateHolder)
        }
        val onMove = remember(viewModel, onDrag, hapticFeedback, exercisesState) {
            // dragOffsetState becomes the move's from index and dragStateHolder its to index.
            ExerciseMoveHandler(
                viewModel = viewModel, onChange = onDrag, hapticFeedback = hapticFeedback, fromIndex = dragOffsetState,
                toIndex = dragStateHolder, exercisesState = exercisesState,
            )
        }

        ExerciseItem(
            exercise, isSelected, onToggle,
            with(scope) {
                Modifier.draggableHandle(enabled = dragEnabled, onDragStarted = drag, onDragStopped = onMove)
            },
        )
    }
}
