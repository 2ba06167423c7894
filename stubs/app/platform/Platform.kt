// Stand-ins (made-up names): the view helper before API 30, and media3's platform UUIDs (the
// ClearKey scheme, as a DRM stand-in's uuid).
package app.platform

import android.view.View
import java.util.UUID

class LegacyViewHelper(@JvmField val view: View)

object PlatformIds {
    @JvmField val uuid: UUID = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e")
}
