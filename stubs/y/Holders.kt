// Compose foundation layout under made-up names (static holders, names.md R2; Java and Kotlin both
// call them): y.f_2 padding, y.q_2 the Box measure policy, y.x_2 the Column measure policy, y.k
// arrangements. Parts add the members they call.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object f_2 {
    /** padding(horizontal, vertical); a set mask bit (1 horizontal, 2 vertical) leaves that value at 0. */
    @JvmStatic
    fun D(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** The system bars' padding. */
    @JvmStatic
    fun G(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}

object q_2 {
    /** The Box measure policy for an alignment. */
    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.BoxMeasurePolicies.of(alignment, propagateMinConstraints)
}

object x_2 {
    /** The Column measure policy. */
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.LayoutHolders.columnPolicy(arrangement, alignment, composer, changed)
}

object k {
    /** Arrangement.Top. */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
