/*
 * Compose content for a multi-select quest step, invoked like a function with a modifier. It
 * optionally shows an explanation line, then one selectable row per option. Each row's label comes
 * from itemLabelOf, and its state is worked out from the shared selection list. Taps go to
 * onToggle, which is in charge of changing that list. Because selection is a MutableState read
 * during composition, changes to it recompose the rows.
 */
package app.quest2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.pelnomex.tim.mfc.R
import app.ui.theme.AppTheme.spacing
import ui11.OptionItem
import app.ui.composables.ToggleState
import ui11.styledSelectableItem

class MultiSelectContent(
    val showExplanation: Boolean,
    val options: List<*>,
    val maxSelections: Int?,
    val itemLabelOf: (Any?) -> OptionItem,
    val selectionKey: Any?,
    val onToggle: (Any?) -> Unit,
    val selection: MutableState<List<Any?>>
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        if (showExplanation) {
            Text(
                text = stringResource(R.string.multiselect_explanation),
                modifier = modifier
                    .padding(start = spacing.xxxSmall, end = spacing.xxxSmall, bottom = spacing.xxxSmall)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        Column(modifier = modifier.fillMaxWidth()) {
            for (option in options) {
                // Unselected options are disabled once the selection limit is reached.
                val visualState = when {
                    // SELECTED is tested first, so picked rows stay active at the limit. With
                    // maxSelections 2 and two picks, those two show SELECTED and every other row
                    // DISABLED. A null maxSelections never disables any row.
                    option in selection.value -> ToggleState.SELECTED
                    maxSelections != null && selection.value.size >= maxSelections -> ToggleState.DISABLED
                    else -> ToggleState.ENABLED
                }

                styledSelectableItem(
                    itemLabelOf(option),
                    visualState,
                    {
                        // Every row gets this handler whatever its state, and onToggle decides
                        // what a tap does.
                        onToggle(option)
                    },
                    true,
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
