/*
 * Draws a horizontal row of square exercise tiles, optionally ending with an add tile, and lets
 * the user pick a tile or reorder the tiles by long-press dragging. ExerciseList keeps a local
 * copy of the view model's exercises. During a drag only that copy is reordered. When the drag
 * stops, the net move is applied once to viewModel.exercises, and the copy is then rebuilt from
 * it. The second AddButton overload connects tile selection to the view model's selected index and
 * a scroll callback.
 */
package app.exercise.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.pelnomex.tim.pelnomex.mfc_act.helpers.isUserDefined
import app.icons.ExerciseIcon
import app.theme.AppColors
import app.theme.AppTheme

import de.talmeria.common.data.training.day.Exercise
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ToolTipHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.isACoachExercise

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Side length shared by exercise tiles and the add tile, so every tile in the row has the same
 * size.
 */
val iconSize = 70.dp
val borderWidth = 2.dp

/**
 * Empty-looking tile with a plus icon, drawn at 0.6 alpha to match an unselected exercise tile.
 */
@Composable
fun AddButton(
    onClick: () -> Unit,
    modifier: Modifier
) {
  // Padding comes before size, so spacing surrounds the 70dp tile. Clip comes before clickable, so
  // the press ripple stays inside the rounded shape.
  Box(
      modifier = modifier
          .padding(AppTheme.dimensions.spacing)
          .size(iconSize)
          .alpha(0.6f)
          .clip(MaterialTheme.shapes.medium)
          .border(
              width = borderWidth,
              color = colorResource(R.color.colorPrimary3),
              shape = MaterialTheme.shapes.medium
          )
          .clickable(onClick = onClick),
      contentAlignment = Alignment.Center
  ) {
    Icon(
        imageVector = Icons.Rounded.Add,
        contentDescription = null,
        modifier = Modifier.size(38.dp),
        tint = AppColors.colorSuccess
    )
  }
}

/**
 * One exercise tile whose border colour and opacity animate as its state changes.
 */
@Composable
fun ExerciseItem(
    exercise: Exercise,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
  // Get exercise state information
  val isUserDefined = exercise.isUserDefined()
  val isCoachExercise = exercise.isACoachExercise()

  // Determine the border color based on exercise state
  val backgroundColor = when {
    // The first matching branch wins. A selected user-defined exercise still gets a yellow border,
    // so its selection shows only through alpha.
    isUserDefined -> Color.Yellow
    isCoachExercise -> AppColors.colorSuccess
    isSelected -> AppColors.colorSelected
    else -> colorResource(R.color.colorPrimary3)
  }
  // Fades the border to the new colour instead of switching it at once.
  val animatedBorderColor by animateColorAsState(targetValue = backgroundColor)

  // Selected tiles are fully opaque. Others use 0.6, the same value as the add tile.
  val contentAlpha by animateFloatAsState(
      targetValue = if (isSelected) 1f else 0.6f
  )

  // This alpha applies to the whole box, including the icon and the checkmark overlay.
  Box(
      modifier = modifier
          .padding(AppTheme.dimensions.spacing)
          .size(iconSize)
          .alpha(contentAlpha)
          .clip(MaterialTheme.shapes.medium)
          .border(
              width = borderWidth,
              color = animatedBorderColor,
              shape = MaterialTheme.shapes.medium
          )
          .clickable(onClick = onClick),
      contentAlignment = Alignment.Center
  ) {
    ExerciseIcon(
        exerciseCatalogID = exercise.getExerciseCatalogID(),
        modifier = Modifier.padding(),
        showTooltip = ToolTipHelper.TooltipPosition.END,
    )

    // Declared after the icon, so the tinted overlay is drawn on top of it and fills the clipped
    // tile.
    if (isUserDefined) {
      // Overlay covering the whole item with a checkmark
      Box(
          modifier = Modifier
              .matchParentSize()
              .background(colorResource(R.color.colorAccentOpacity)),
          contentAlignment = Alignment.Center
      ) {
        Icon(
            modifier = Modifier.size(32.dp),
            painter = painterResource(id = R.drawable.checkmark_bold),
            contentDescription = null,
            tint = AppColors.colorSuccess
        )
      }
    }
  }
}

/**
 * Shows the reorderable row and reports taps as (index, exercise) through onSelect.
 */
@Composable
fun ExerciseList(
    viewModel: ExerciseListViewModel,
    selectedIndex: Int,
    showAddButton: Boolean,
    onAddClicked: () -> Unit,
    onSelect: (Int, Exercise) -> Unit,
    modifier: Modifier
) {
  val hapticFeedback = LocalHapticFeedback.current

  // Local copy that is reordered while dragging; recreated whenever the view model's list changes.
  var ex_list by remember(viewModel.exercises.toList()) { mutableStateOf(viewModel.exercises.toList()) }
  // Index of the dragged tile when the drag began. -1 means no drag is in progress.
  var initiallyDraggedIndex by remember { mutableIntStateOf(-1) }
  // Latest position the reorder callback moved the dragged tile to. It stays -1 if the tile never
  // moved.
  var currentIndexOfDraggedItem by remember { mutableIntStateOf(-1) }

  val lazyListState = rememberLazyListState()
  // Runs on each step of a drag. Dragging A in [A,B,C] to the end calls it with 0→1 and then 1→2,
  // leaving [B,C,A] and a current index of 2.
  val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
    ex_list = ex_list.toMutableList().apply { add(to.index, removeAt(from.index)) }
    currentIndexOfDraggedItem = to.index
    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
  }

  // Bring the selected exercise into view
  LaunchedEffect(selectedIndex) {
    // Restarts whenever selectedIndex changes, so the newly selected tile scrolls into view.
    lazyListState.animateScrollToItem(selectedIndex)
  }

  LazyRow(
      modifier = modifier.fillMaxWidth(1f),
      state = lazyListState,
      contentPadding = PaddingValues(horizontal = AppTheme.dimensions.spacing)
  ) {
    // Items are keyed by getId so tiles keep their identity while they move. Ids must be unique
    // within the list.
    itemsIndexed(
        items = ex_list,
        key = { _, exercise -> exercise.getId() }
    ) { index, exercise ->
      ReorderableItem(reorderableLazyListState, key = exercise.getId()) {
        ExerciseItem(
            exercise = exercise,
            isSelected = index == selectedIndex,
            onClick = { onSelect(index, exercise) },
            modifier = Modifier.longPressDraggableHandle(
                onDragStarted = {
                  initiallyDraggedIndex = index
                  hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                },
                onDragStopped = {
                  val fromIndex = initiallyDraggedIndex
                  val toIndex = currentIndexOfDraggedItem
                  // After finishing the drag, apply the new order to the view model's list.
                  if (fromIndex != -1 && toIndex != -1 && fromIndex != toIndex) {
                    // One remove-and-insert reproduces the net effect of all the steps. For
                    // [A,B,C] with a move from 0 to 2, removeAt(0) gives [B,C], and add(2, A)
                    // gives [B,C,A]. The changed list then changes the remember key, which
                    // rebuilds ex_list.
                    viewModel.exercises.add(toIndex, viewModel.exercises.removeAt(fromIndex))
                  }
                  initiallyDraggedIndex = -1
                  currentIndexOfDraggedItem = -1
                }
            )
        )
      }
    }

    // Conditionally show the "Add" button as the last item
    if (showAddButton) {
      // Placed after all exercise items, so it always stays last and cannot be dragged.
      item {
        AddButton(
            onClick = onAddClicked,
            modifier = Modifier
        )
      }
    }
  }
}

/**
 * The exercise tabs of the training screen: the day's exercises with the add button; picking a tab
 * selects the exercise and scrolls the pager to its page (onScroll(index, animated)).
 */
@Composable
fun AddButton(
    viewModel: ExerciseListViewModel,
    selectedIndex: Int,
    showAddButton: Boolean,
    onAddClicked: () -> Unit,
    onScroll: (Int, Boolean) -> Unit,
    modifier: Modifier
) {
  // Selection stores the tapped index in the view model before asking the pager to scroll.
  ExerciseList(viewModel, selectedIndex, showAddButton, onAddClicked, { index, _ ->
    viewModel.selectedIndex.intValue = index
    // true requests an animated scroll.
    onScroll(index, true)
  }, modifier)
}
