package app.dratavio

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.ui.components.VerticalSpace

/** The follow-along composables the settings sheet calls through a holder. */
object DrataVioComposables {
    /** Vertical space of [height]. */
    @Composable
    fun showSpacer(height: Dp) = VerticalSpace(height)
}
