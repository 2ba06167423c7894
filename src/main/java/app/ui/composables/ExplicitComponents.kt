package app.ui.composables

import androidx.compose.runtime.Composer
import compose.withComposer

/**
 * Explicit-composer bridges (names.md, uikit): decompiled Kotlin calls the ComponentsKt composables
 * as `ComponentsKt.x(..., composer, changed)` and imports this object under that name. Each member
 * runs the real composable in the given composer; parts add the members they call.
 */
object ExplicitComponents {
    @JvmStatic
    fun observeSessionStatus(composer: Composer, changed: Int) {
        withComposer(composer) { app.ui.composables.observeSessionStatus() }
    }
}
