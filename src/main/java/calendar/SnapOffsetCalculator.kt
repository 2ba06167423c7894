/*
 * Returns the x and y distances for a target view, each the helper's g value minus the layout
 * manager's left or top padding. An axis is 0 when its check, o() or p(), is false.
 */
package calendar

import android.view.View
import androidx.recyclerview.widget.a_2
import ka.a0_2
import ka.b0_2

class SnapOffsetCalculator(gravity: Int) : a0_2(gravity) {

    lateinit var horizontalHelper: b0_2
    lateinit var verticalHelper: b0_2

    override fun b(layoutManager: a_2, targetView: View): IntArray {
        var distanceX = 0
        var distanceY = 0

        if (layoutManager.o()) {
            // The helper is kept between calls and rebuilt only when unset or tied to a different
            // layout manager.
            if (!::horizontalHelper.isInitialized || horizontalHelper.b != layoutManager) {
                horizontalHelper = b0_2(layoutManager, 0)
            }
            distanceX = horizontalHelper.g(targetView) - (horizontalHelper.b as a_2).paddingLeft
        }

        if (layoutManager.p()) {
            if (!::verticalHelper.isInitialized || verticalHelper.b != layoutManager) {
                // Orientation 1 is vertical.
                verticalHelper = b0_2(layoutManager, 1)
            }
            distanceY = verticalHelper.g(targetView) - (verticalHelper.b as a_2).paddingTop
        }

        return intArrayOf(distanceX, distanceY)
    }
}
