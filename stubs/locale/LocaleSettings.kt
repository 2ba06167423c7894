// Stand-in names: Compose's platform locale delegate as the paywall's price formatting reads it
// (LocaleSettings.platform.current() = the device's LocaleList; the public LocaleList.current).
package locale

import androidx.compose.ui.text.intl.LocaleList

object LocaleSettings {
    @JvmField
    val platform = Platform

    object Platform {
        fun current(): LocaleList = LocaleList.current
    }
}
