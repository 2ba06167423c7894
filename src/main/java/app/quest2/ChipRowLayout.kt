/*
 * Returns a composable lambda that runs inside a BoxWithConstraints scope and lays out text labels
 * centered in one row. It measures each label's natural pixel width with the given TextMeasurer
 * and style, adds the gaps between labels, and compares the total with the box's maxWidth. If the
 * labels fit, each keeps its natural width. If not, each label is capped at an equal share of the
 * width and ellipsized, and a row of exactly four labels shrinks to its first and last.
 */
package app.quest2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

fun chipRowLayout(
    density: Density,
    labels: ArrayList<String>,
    spacing: Float,
    measurer: TextMeasurer,
    style: TextStyle,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val items = labels
    val measureText: (String) -> Int = {
        measurer.measure(it, style, constraints = Constraints()).size.width
    }

    // --- Measure in px
    val availWpx = with(density) { maxWidth.toPx() }
    val spacePx  = with(density) { spacing.dp.toPx() }

    val naturalPx = items.map(measureText)
    val separatorsPx = (items.size - 1) * spacePx
    val sumNaturalPx = naturalPx.sum() + separatorsPx

    val fitsSingleLine = sumNaturalPx <= availWpx

    // --- Four labels that don't fit: only the first and the last are shown
    val visibleLabels: List<String> =
        (if (!fitsSingleLine && items.size == 4) listOf(0, items.size - 1) else items.indices.toList())
            .map { items[it] }

    // --- Equal share of the width per label
    val weightEq = with(density) {
        ((availWpx - spacePx * (visibleLabels.size - 1)) / visibleLabels.size).toDp()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // Example of the capped case: with 300px available and spacing converting to 24px, two
        // visible labels each get at most (300 - 24) / 2 = 138px, converted back to dp.
        visibleLabels.forEach { label ->
            Text(
                text = label,
                modifier = if (fitsSingleLine) Modifier else Modifier.widthIn(max = weightEq),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style,
            )
        }
    }
}
