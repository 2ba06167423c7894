// Stand-ins (made-up names): Compose's layout nodes as the measure/place scheduler (MultiTypeHolder
// kind 29) files them.
package layout

enum class InvalidationKind { LookaheadMeasurement, LookaheadPlacement, Measurement, Placement }

class LayoutNode {
    @JvmField
    var lookaheadRoot: LayoutNode? = null
}

/** A set of nodes waiting for measure or place. */
class NodeTree {
    private val nodes = LinkedHashSet<Any>()

    fun add(node: Any) {
        nodes.add(node)
    }

    fun contains(node: Any): Boolean = nodes.contains(node)

    fun isEmpty(): Boolean = nodes.isEmpty()
}

/** A child's layout params with margins. */
typealias MarginParams = android.view.ViewGroup.MarginLayoutParams

/** A layout manager's edges as a snap helper reads them. */
interface OffsetProvider {
    fun getLeftOffset(view: android.view.View): Int
    fun getRightOffset(view: android.view.View): Int
    fun getPaddingStart(): Int
    fun getEndEdge(): Int
    fun getChildAt(index: Int): android.view.View?
}
