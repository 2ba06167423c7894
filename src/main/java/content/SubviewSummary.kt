/*
 * Holds a scan's sensitive screen rectangles and whether any view was mid-transition.
 */
package content

import android.graphics.Rect

data class SubviewSummary(val boundsSnapshot: Set<Rect>, val hasActiveTransition: Boolean)
