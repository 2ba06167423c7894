// Stand-ins (made-up names): the pre-API 30 view helper and the platform DRM scheme id.
package app.platform

import android.view.View
import java.util.UUID

class LegacyViewHelper(@JvmField val view: View)

object PlatformIds {
    /** The Widevine scheme's UUID. */
    @JvmField
    val uuid: UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
}
