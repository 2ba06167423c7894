// Compose runtime names that WorkSpecQueries kind 8 uses: the accessor scope of a computed
// composition-local default (runtime.ComposeContext), its currentValueOf (runtime.ComposerKt) and
// the platform locals under their facade's one-letter names (b = LocalContext). Kotlin cannot name
// the facade AndroidCompositionLocals_androidKt, so the hub's import points here.
package runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext

typealias ComposeContext = CompositionLocalAccessorScope

object ComposerKt {
    @JvmStatic
    fun <T> currentValueOf(scope: CompositionLocalAccessorScope, local: CompositionLocal<T>): T =
        with(scope) { local.currentValue }
}

object AndroidLocals {
    @JvmField
    val b = LocalContext
}
