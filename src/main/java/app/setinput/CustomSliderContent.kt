/*
 * Lets a stored slider index be invoked inside a BoxScope, drawing a RirProgressBar that fills the
 * box.
 */
package app.setinput

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CustomSliderContent(val sliderIndex: Int) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        with(scope) {
            RirProgressBar(sliderIndex, Modifier.matchParentSize())
        }
    }
}
