// Stand-in holder: the app's theme wrapper (app.ui.theme.AppTheme { content }) under the made-up
// facade name app.theme.AppThemeKt that decompiled Java callers use (ModeDecisionLambda).
package app.theme

import androidx.compose.runtime.Composer
import compose.themedContent

object AppThemeKt {
    @JvmStatic
    fun AppTheme(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) = themedContent(content, composer)
}

/** The app's colours and theme under the package the exercise list composables import. */
typealias AppColors = app.ui.theme.AppColors
typealias AppTheme = app.ui.theme.AppTheme
