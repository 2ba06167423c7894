package app.ui.theme

import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The shape of a small label on the Material (2) theme the follow-along screens use: its small shape. */
val Shapes.labelShape: Shape get() = small

/** The follow-along settings' colours: an option's indicator when not chosen, and its text. */
val IndicatorInactive: Color get() = AppColors.divider
val TextPrimary: Color get() = AppColors.textPrimary
val TextSecondary: Color get() = AppColors.textSecondary

/** A fully rounded shape (the detail screen's chips and music options). */
val Shapes.rounded: Shape get() = androidx.compose.foundation.shape.RoundedCornerShape(50)
