// Material's view helper under a made-up name; only what BehaviorAnimationListener calls.
package utils

import android.view.View
import overlay.OverlayHost

object ViewUtils {
    /** The view whose overlay the host's drawables were added to, or null. */
    @JvmStatic
    fun getHostView(overlay: OverlayHost): View? = overlay.hostView
}
