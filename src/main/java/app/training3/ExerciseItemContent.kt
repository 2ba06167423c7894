package app.training3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import de.talmeria.common.data.training.day.Exercise

/**
 * Content of one reorderable exercise row. The interaction source is shared between the drag
 * handle built by [dragHandle] and the item content.
 */
@Composable
fun ExerciseItemContent(
    content: @Composable (
        Int,
        Exercise,
        Modifier,
        MutableInteractionSource?,
    ) -> Unit,
    index: Int,
    exercise: Exercise,
    dragHandle: Modifier.(MutableInteractionSource) -> Modifier,
) {
    // Remembered so the same source survives recomposition; the drag handle and the card's click
    // both use it, so pressing either shows the same press state.
    val interactionSource = remember { MutableInteractionSource() }
    content(index, exercise, Modifier.dragHandle(interactionSource), interactionSource)
}
