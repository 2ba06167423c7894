/*
 * Draws a borderless Material 3 text button whose label alone takes the given colour.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A text-only button (a link), in [color]. */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    TextButton(onClick = onClick, modifier = modifier) {
        // With the default Color.Unspecified, the label keeps the button's own content colour.
        Text(text = text, color = color)
    }
}
