// Stand-in: the theme values the decompiled code names theme.* (the accent as a packed colour, the
// spacing scale read with an explicit composer); both hand on to app.ui.theme.
package theme

import androidx.compose.runtime.Composer
import app.ui.theme.Spacing

object Palette {
    val Accent: Long = app.ui.theme.AppColors.accent.value.toLong()
}

fun spacing(composer: Composer): Spacing = app.ui.theme.AppTheme.spacing

/** The spacing scale, read from composable code without an explicit composer. */
@androidx.compose.runtime.Composable
fun spacing(): Spacing = app.ui.theme.AppTheme.spacing

/** The spacing scale (AppTheme.dimens). */
@androidx.compose.runtime.Composable
fun dimensions(): Spacing = app.ui.theme.AppTheme.spacing

/** The shape of an image or card: the theme's medium shape. */
fun imageShape(shapes: androidx.compose.material3.Shapes): androidx.compose.ui.graphics.Shape = shapes.medium

typealias AppColors = app.ui.theme.AppColors
typealias AppTheme = app.ui.theme.AppTheme

/** The spacing scale as dp floats, read with a composer (ui.animation.ThemeAccessor's scale). */
object Spacings {
    @JvmStatic fun current(composer: Composer?): ui.animation.ThemeDimensions = ui.animation.ThemeAccessor.current(composer)
}

object Dimensions {
    @JvmStatic fun current(composer: Composer?): ui.animation.ThemeDimensions = ui.animation.ThemeAccessor.current(composer)
}

object AppDimensions {
    @JvmStatic fun current(composer: Composer?): ui.animation.ThemeDimensions = ui.animation.ThemeAccessor.current(composer)
}

object AppDimens {
    @JvmStatic fun current(composer: Composer?): ui.animation.ThemeDimensions = ui.animation.ThemeAccessor.current(composer)
}

/** Theme colours as packed Compose colour values. */
object ThemeColors {
    @JvmField val secondary: Long = app.ui.theme.AppColors.secondary.value.toLong()
}
