package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colour of divider lines, under the name the reps-in-reserve sheet reads. */
val DividerColor: Color get() = AppColors.divider
