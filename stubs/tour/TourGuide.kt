// Stand-in: the feature tour (a help overlay anchored to a view, shown once per section). The
// overlay library is not in the tree; this one records which sections were shown and draws
// nothing.
package tour

import android.app.Activity
import tools.TourSection

object TourGuide {
    @JvmField
    val shown = HashSet<TourSection>()

    @JvmStatic
    fun show(activity: Activity, title: String, section: TourSection, anchorId: Int, step: Int, once: Boolean) {
        shown.add(section)
    }
}
