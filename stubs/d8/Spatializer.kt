// Stand-ins: media3's spatializer listener type (r_2) and the state listener it is wrapped in (m_2)
// under made-up names (SessionHelper kind 4).
package d8

import android.media.Spatializer

interface r_2

class m_2(@JvmField val listener: r_2) : Spatializer.OnSpatializerStateChangedListener {
    override fun onSpatializerEnabledChanged(spatializer: Spatializer, enabled: Boolean) {}

    override fun onSpatializerAvailableChanged(spatializer: Spatializer, available: Boolean) {}
}
