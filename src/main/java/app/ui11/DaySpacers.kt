package app.ui11

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The size an exercise card is drawn in (the training day screen uses SMALL). */
typealias ExerciseCardSize = app.ui.composables.SizeOption

/** Empty space of the given height in a column. */
@Composable
fun verticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** Empty space of the given width in a row. */
@Composable
fun horizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}
