// Stand-in: media3's DRM configuration (made-up name): the scheme and the licence server address.
package app.drm

import java.util.UUID

class DrmConfiguration(@JvmField val scheme: UUID, @JvmField val licenseUri: String?)
