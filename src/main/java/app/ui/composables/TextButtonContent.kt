/*
 * Draws the label in the given color inside a themedSurface with the outline on, as the content of
 * a button row.
 */
package app.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class TextButtonContent(
    val label: String,
    val color: Color,
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        themedSurface(
            outline = true,
        ) {
            Text(text = label, color = color)
        }
    }
}
