// Holders under made-up names (R2) that LambdaDispatcher2 (kinds 9, 26) calls, handing on to the
// real foundation layout (through the layout.* holders).
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object Arrangements {
    @JvmField
    val horizontal: Arrangement.Horizontal = Arrangement.Start
}

object RowPolicies {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        layout.RowPolicies.measurePolicy(arrangement, alignment, composer, changed)
}

object Paddings {
    /** padding(horizontal, vertical) in dp on the modifier. */
    @JvmStatic
    fun pad(horizontal: Int, vertical: Int, modifier: Modifier): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
