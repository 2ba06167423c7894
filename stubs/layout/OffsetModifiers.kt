package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Stand-in holder (names.md R2): Modifier.offset(x.dp, y.dp) and PaddingValues under made-up names. */
object OffsetModifiers {
    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier = modifier.offset(x.dp, y.dp)

    /** PaddingValues(start, top, end, bottom) from plain dp floats (Java can't call the Dp form). */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}
