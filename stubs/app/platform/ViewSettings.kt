// Compose UI's LocalViewConfiguration and its long-press timeout under made-up names.
package app.platform

import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

object PlatformLocals {
    @JvmField
    val viewSettings = LocalViewConfiguration
}

class ViewSettings(val configuration: ViewConfiguration) {
    fun longPressTimeout(): Long = configuration.longPressTimeoutMillis
}
