package app.ui.actions

import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme

/** The training day screens' names for the app's palette (app.ui.theme.AppColors). */
typealias AppColors = app.ui.theme.AppColors

/** The shape of a day or exercise card: the theme's medium shape. */
fun Shapes.cardShape(): Shape = medium

/** The spacing the training day screens lay out with, from the app's spacing scale. */
class DaySpacing(val smallSpacing: Dp, val dS: Dp, val largeSpacing: Dp)

private val daySpacing = DaySpacing(AppTheme.spacing.small, AppTheme.spacing.medium, AppTheme.spacing.large)

@Composable
fun themeHolder(): DaySpacing = daySpacing
