// Stand-in holders: the layout functions the decompiled code calls layout.* (Arrangements,
// ColumnPolicies, RowPolicies, LayoutFunctions, SizeModifiers, WeightModifier), handing on to
// the real foundation layout. Sizes come as Dp or as a plain Float of dp.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth as realFillMaxWidth
import androidx.compose.foundation.layout.padding as realPadding
import androidx.compose.foundation.layout.size as realSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.withComposer

private fun dp(value: Any?): Dp = when (value) {
    is Dp -> value
    is Number -> value.toFloat().dp
    else -> 0.dp
}

object Arrangements {
    val Top = Arrangement.Top
    val SpaceEvenly = Arrangement.SpaceEvenly
}

object ColumnPolicies {
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        LayoutHolders.columnPolicy(arrangement, alignment, composer, changed)
}

object RowPolicies {
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        LayoutHolders.rowPolicy(arrangement, alignment, composer, changed)
}

object LayoutFunctions {
    /** padding(horizontal, vertical); bit 0 of defaults leaves horizontal at 0, bit 1 vertical. */
    fun padding(modifier: Modifier, horizontal: Any?, vertical: Any?, defaults: Int): Modifier =
        modifier.realPadding(
            horizontal = if (defaults and 1 != 0) 0.dp else dp(horizontal),
            vertical = if (defaults and 2 != 0) 0.dp else dp(vertical)
        )

    /** padding(start, top, end, bottom); a set bit of defaults leaves that side at 0. */
    fun paddingEach(modifier: Modifier, start: Any?, top: Any?, end: Any?, bottom: Any?, defaults: Int): Modifier =
        modifier.realPadding(
            start = if (defaults and 1 != 0) 0.dp else dp(start),
            top = if (defaults and 2 != 0) 0.dp else dp(top),
            end = if (defaults and 4 != 0) 0.dp else dp(end),
            bottom = if (defaults and 8 != 0) 0.dp else dp(bottom)
        )

    /** padding(horizontal, vertical) on the given modifier. */
    fun paddingPair(horizontal: Any?, vertical: Any?, modifier: Modifier): Modifier =
        modifier.realPadding(horizontal = dp(horizontal), vertical = dp(vertical))

    fun spacer(composer: Composer, modifier: Modifier) {
        withComposer(composer) { Spacer(modifier) }
    }
}

object SizeModifiers {
    val FillMaxSize: Modifier = Modifier.fillMaxSize()

    fun size(modifier: Modifier, size: Int): Modifier = modifier.realSize(size.dp)

    fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.realSize(size.dp)

    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.realFillMaxWidth(fraction)
}

/** The weight of a child in a Row or Column. */
fun WeightModifier(fill: Boolean, weight: Float): Modifier = LayoutHolders.weight(weight, fill)
