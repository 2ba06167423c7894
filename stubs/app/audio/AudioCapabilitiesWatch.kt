// Stand-ins for library-internal classes of media3 ExoPlayer 1.5.1 (AudioCapabilitiesReceiver, its
// routing callback and its capabilities listener keep these members private); only the members
// SwitchRunnable kinds 17 and 18 name. AudioSupport hands on to media3's public AudioCapabilities.
package app.audio

import android.content.Context
import android.media.AudioDeviceInfo
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.audio.AudioCapabilities

/** AudioCapabilitiesReceiver: its handler, routing callback and the holder of its state. */
class CalendarHolder(@JvmField val handler: Any?, @JvmField val routingCallback: Any?, @JvmField val bundle: Any?)

/** The routing-changed callback registered on the AudioTrack. */
class RoutingCallback

/** The receiver's state: the watcher that keeps the routed device and reports capabilities. */
class Storage(@JvmField val capabilitiesWatcher: CapabilitiesWatcher?)

class CapabilitiesWatcher(
    @JvmField val context: Any?,
    @JvmField val attributes: Any?,
    private val listener: (AudioCapabilities) -> Unit,
) {
    @JvmField
    var routedDevice: Any? = null

    fun onCapabilitiesChanged(capabilities: AudioCapabilities) = listener(capabilities)
}

object AudioSupport {
    @JvmStatic
    fun fromRoutedDevice(context: Context, attributes: AudioAttributes, routedDevice: AudioDeviceInfo?): AudioCapabilities =
        AudioCapabilities.getCapabilities(context, attributes, routedDevice)
}
