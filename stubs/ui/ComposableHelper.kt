// Stand-in holder: the app's theme wrapper (app.ui.theme.AppTheme { content }) under a made-up
// facade name that decompiled callers use (see /work/notes/names.md). Add the members you call.
package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.theme.AppTheme
import compose.themedContent

object ComposableHelper {
    @JvmStatic fun wrapContent(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) = themedContent(content, composer)

    @Composable fun ScreenContainer(content: @Composable () -> Unit) = AppTheme(content)
}
