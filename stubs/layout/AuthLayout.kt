// Stand-ins: the column pieces the decompiled auth screens name layout.* (Layouts, and the
// scope's weight/align modifiers), handing on to Compose foundation.
package layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The same padding and spacer calls as LayoutFunctions, under the names the auth screens use. */
object Layouts {
    fun paddingSymmetric(modifier: Modifier, horizontal: Any?, vertical: Any?, defaults: Int): Modifier =
        LayoutFunctions.padding(modifier, horizontal, vertical, defaults)

    fun paddingSides(modifier: Modifier, start: Any?, top: Any?, end: Any?, bottom: Any?, defaults: Int): Modifier =
        LayoutFunctions.paddingEach(modifier, start, top, end, bottom, defaults)

    fun Spacer(composer: Composer, modifier: Modifier) = LayoutFunctions.spacer(composer, modifier)
}

/** ColumnScope's Modifier.weight(weight, fill) on a fresh modifier. */
fun ColumnScope.weight(fill: Boolean, weight: Float): Modifier = with(this) { Modifier.weight(weight, fill) }

/** ColumnScope's Modifier.align(alignment). */
fun ColumnScope.align(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = with(this) { modifier.align(alignment) }
