// Stand-in (made-up name): media3's DRM configuration.
package app.drm

class DrmConfiguration(@JvmField val scheme: java.util.UUID? = null)
