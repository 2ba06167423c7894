/*
 * Pairs window bounds with a density as a value type, whose equality and hash cover both fields. A
 * second constructor wraps a Rect in WindowBounds.
 */
package windowmetrics

import android.graphics.Rect
import windowbounds.WindowBounds

class WindowMetrics(val bounds: WindowBounds, val density: Float) {

    constructor(bounds: Rect, density: Float) : this(WindowBounds(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain WindowMetrics.
        if (javaClass != other?.javaClass) return false

        other as WindowMetrics

        if (bounds != other.bounds) return false
        if (density != other.density) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=" + bounds + ", density=" + density + ')'
    }
}
