/*
 * Supplies the column content of an exercise dropdown, handing ExerciseMenuItems a remembered
 * dismiss lambda that collapses the menu by setting expanded to false.
 */
package app.training3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

fun DropdownItemContent(
    position: Int, view: TrainingDayView, editable: Boolean, expanded: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit = {
    val dismiss = remember { { expanded.value = false } }
    ExerciseMenuItems(position, view, editable, dismiss)
}
