/*
 * Fills a lazy list with one row per exercise plus a trailing move block. Each row is drawn by
 * ExerciseListContent, and all rows share the same drag and selection states.
 */
package app.exercise.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import de.talmeria.common.data.training.day.Exercise
import sh.calvin.reorderable.ReorderableLazyListState

class ExerciseRowContent(
    private val exercisesState: MutableState<List<Exercise>>,
    private val reorderState: ReorderableLazyListState,
    private val viewModel: TrainingViewModel,
    private val index: Int,
    private val onItemClick: (Int, Boolean) -> Unit,
    private val enabled: Boolean,
    private val hapticFeedback: HapticFeedback,
    private val dragState: MutableIntState,
    private val selectedState: MutableIntState,
    private val onMove: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Read once, so the count, the keys and the row content all use the same snapshot of the
        // list.
        val exercisesCopy = exercisesState.value
        lazyRow.items(
            count = exercisesCopy.size,
            key = { position -> exercisesCopy[position].exerciseCatalogID },
            itemContent = { position ->
                ExerciseListContent(
                    exercisesCopy, reorderState, viewModel, index, onItemClick, enabled, hapticFeedback,
                    exercisesState, dragState, selectedState,
                ).invoke(this, position)
            },
        )

        lazyRow.item { ExerciseMoveBlock(onMove).invoke() }
    }
}
