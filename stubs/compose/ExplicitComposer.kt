// Bridge for the decompiled Kotlin code, which calls composables with an explicit composer
// argument: Kotlin only calls a @Composable function from composable code, so these run a
// composable block with the composer they are given (the block's own group, then its result).
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in [composer] and returns its result. */
@Suppress("UNCHECKED_CAST")
fun <T> withComposer(composer: Composer, content: @Composable () -> T): T =
    (content as Function2<Composer, Int, T>).invoke(composer, 1)

/**
 * The app's theme wrapper for decompiled callers: runs the composable lambda [content] (a
 * ComposableLambda, called with the composer) inside AppTheme, in [composer].
 */
fun themedContent(content: (Composer, Int) -> Any?, composer: Composer) {
    withComposer(composer) { app.ui.theme.AppTheme { content(androidx.compose.runtime.currentComposer, 0) } }
}
