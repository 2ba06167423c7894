// Stand-in for a library-internal class of Material (a sliding bottom bar handle, made-up name);
// only the members BehaviorAnimationListener (kind 8) names.
package sliding

import android.view.View

interface SlidingPanel {
    val panelView: View
    fun setOffset(offset: Float)
}
