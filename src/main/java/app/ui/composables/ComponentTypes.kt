package app.ui.composables

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/** A chip's label and colour (selectableChip, stateBadge, the option cards). */
data class ChipSelection(@StringRes val textRes: Int, @ColorRes val colorRes: Int)

/** Where an option's picture sits. */
enum class Position { START, END }

/** Everything one selectable option shows (styledSelectableItem). */
data class ItemStyling(
    @StringRes val id: Int,
    @StringRes val badge: Int? = null,
    val count: TextAlign = TextAlign.Start,
    @StringRes val extra: Int? = null,
    val shape: ChipSelection? = null,
    val flags: Int? = null,
    val value: Position? = null,
    val checked: Boolean = false,
    val width: Dp? = null,
)

/**
 * Places each child at a fraction of the available width (positionedBox): with START the child's
 * start edge sits there, with END its end edge. The fraction is clamped to 0..1 and the child is
 * kept inside the box.
 */
class RelativePositionMeasurePolicy(private val fraction: Float, private val position: Position) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.maxOfOrNull { it.width } ?: 0
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val anchor = (width * fraction.coerceIn(0f, 1f)).roundToInt()
        return layout(width, height) {
            for (placeable in placeables) {
                val x = if (position == Position.START) anchor else anchor - placeable.width
                placeable.place(x.coerceIn(0, (width - placeable.width).coerceAtLeast(0)), 0)
            }
        }
    }
}

/** The inside of an info card: the emoji, then the title over the description. */
@androidx.compose.runtime.Composable
fun infoBoxContent(card: InfoBoxData) {
    androidx.compose.foundation.layout.Row(
        androidx.compose.ui.Modifier
            .background(card.background ?: androidx.compose.ui.graphics.Color.Transparent)
            .padding(app.ui.theme.appDimens().spacingMedium),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(card.emoji))
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.padding(start = app.ui.theme.appDimens().spacingMedium)) {
            androidx.compose.material3.Text(card.title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
            androidx.compose.material3.Text(card.description, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }
}
