package app.dratavio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A row of equally wide options with an [indicator] drawn behind them (it gets the row's width and
 * marks [value]); a tap on an option hands it to [onValueSelected]. [centerSpacing] is the height
 * of the indicator's line above each option's content, [contentPadding] the row's side inset. The
 * form the reps-in-reserve picker calls.
 */
@Composable
fun showOptionList(
    value: Int,
    options: List<Int>,
    onValueSelected: (Int) -> Unit,
    centerSpacing: Dp,
    modifier: Modifier = Modifier,
    contentPadding: Dp = 0.dp,
    indicator: @Composable (Modifier) -> Unit,
    itemContent: @Composable (Int) -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = contentPadding)) {
        indicator(Modifier.fillMaxWidth())
        Row(modifier = Modifier.fillMaxWidth()) {
            for (option in options) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = centerSpacing)
                        .clickable { onValueSelected(option) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    itemContent(option)
                }
            }
        }
    }
}
