// Stand-in holder: the foundation functions the decompiled code calls foundation.FoundationFunctions.*,
// each handing on to the real one (composables through compose.withComposer).
package foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background as realBackground
import androidx.compose.foundation.verticalScroll as realVerticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import compose.withComposer

object FoundationFunctions {
    fun verticalScroll(modifier: Modifier, state: ScrollState, reverseScrolling: Boolean, enabled: Boolean, unused: Boolean): Modifier =
        modifier.realVerticalScroll(state, enabled = enabled, reverseScrolling = reverseScrolling)

    /** A packed colour (Color.value) behind the shape. */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.realBackground(Color(color.toULong()), shape)

    fun rememberScrollState(initial: Int, composer: Composer, changed: Int): ScrollState =
        withComposer(composer) { androidx.compose.foundation.rememberScrollState(initial) }

    /** Image; bit 3 of defaults leaves the alignment, bit 5 the alpha and bit 6 the colour filter at their defaults. */
    fun image(painter: Painter, description: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale, alpha: Float,
              colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) {
            Image(
                painter, description, modifier,
                if (defaults and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale,
                if (defaults and 32 != 0) 1f else alpha,
                if (defaults and 64 != 0) null else colorFilter
            )
        }
    }

    fun borderStroke(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
