/*
 * Converts vertical drags into a fraction between 0 and 1 and builds the scrollable content of an
 * info box. dragToFraction expresses the pointer's drag as a share of the given height and negates
 * it, so dragging up raises the fraction. For example, a 30 px upward drag (dragAmount -30) over a
 * 300 px height adds 0.1, so 0.95 becomes 1.05 and is clamped to 1.0. Each change also sets
 * dragged to true. infoBoxContent reads the maximum height from the BoxWithConstraints scope.
 */
package app.training.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.ui.composables.InfoBoxData
import app.ui.theme.spacing

/** Drag handler that moves [fraction] by the dragged distance relative to [height], kept within 0..1. */
internal fun PointerInputScope.dragToFraction(
    height: Dp,
    fraction: MutableFloatState,
    dragged: MutableState<Boolean>,
): (PointerInputChange, Float) -> Unit = { _, dragAmount ->
    val delta = -(dragAmount.toDp() / height.toPx().toDp())
    fraction.floatValue = (fraction.floatValue + delta).coerceIn(0.0f, 1.0f)
    dragged.value = true
}

/** Content of an info box: title, value and description. */
internal fun infoBoxContent(
    scope: BoxWithConstraintsScope,
    maxContentHeight: Dp,
    scrollState: ScrollState,
    data: InfoBoxData,
): @Composable () -> Unit = {
    // Height is limited and the content scrolls only when the available height is finite.
    val scrollModifier = if ((scope.maxHeight.value.toRawBits() and 0x7fffffff) < 0x7f800000) {
        // Masking the sign bit lets any infinite or NaN maxHeight fail the test, so an unbounded
        // parent never gets verticalScroll, which Compose rejects under infinite height.
        Modifier.heightIn(max = maxContentHeight).verticalScroll(scrollState)
    } else {
        // Without scrolling, the content takes its natural height and maxContentHeight is ignored.
        Modifier
    }
    Column(scrollModifier.padding(horizontal = spacing.small, vertical = spacing.medium)) {
        // Shared by the title and the first line of the right-hand column so both render at 18 sp,
        // while the description uses a smaller 12 sp.
        val fontSize = 18.sp
        Row {
            // The title sits on the left, and the label and description stack in a column indented
            // by spacing.small beside it.
            Text(stringResource(data.titleRes), fontSize = fontSize)
            Column(Modifier.padding(start = spacing.small)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("", fontSize = fontSize)
                    Text(data.label, fontWeight = FontWeight.F)
                }
                // Placed under the label row, separated by spacing.small.
                Text(
                    data.text,
                    Modifier.padding(top = spacing.small),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.j,
                )
            }
        }
    }
}
