// Stand-in for a library-internal class of Material (drawables shown in a host view's overlay
// during an animation, made-up name); only the members BehaviorAnimationListener names.
package overlay

import android.graphics.drawable.Drawable
import android.view.View

interface OverlayHost {
    /** The view whose overlay holds the drawables; null when detached. */
    val hostView: View?
    val overlayDrawables: List<Drawable>
}
