// Stand-in: the theme values the decompiled code names theme.* (the accent as a packed colour, the
// spacing scale read with an explicit composer); both hand on to app.ui.theme.
package theme

import androidx.compose.runtime.Composer
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import app.ui.theme.Spacing

object Palette {
    val Accent: Long = AppColors.accent.value.toLong()
}

fun spacing(composer: Composer): Spacing = AppTheme.spacing
