// Stand-in: Compose ui's layout node tree (LayoutNode, its modifier node chain, placement
// callbacks; internal to Compose) as MixedHandler's placement dispatch walks it.
package app.glue

enum class LayoutState { Idle, Measuring, LayingOut }

class LayoutDelegate(@JvmField var state: LayoutState = LayoutState.Idle)

/** A modifier node: kindSet its kinds, aggregateKindSet those of it and the nodes after it, child the next. */
open class ModifierNodeImpl(
    @JvmField var kindSet: Int = 0,
    @JvmField var aggregateKindSet: Int = 0,
) {
    @JvmField var child: modifiers.ModifierNode? = null
}

/** A node told when its placement changed. */
interface PlacementNode {
    fun onPlacementChanged(coordinates: Any?)
}

/** A node that delegates to a chain of nodes: firstDelegate the first. */
interface DelegatingNode {
    val firstDelegate: modifiers.ModifierNode?
}

class NodeChain(@JvmField val head: modifiers.ModifierNode)

open class LayoutNode(@JvmField val nodeChain: NodeChain) {
    @JvmField var activeCount: Int = 1
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField var isDeactivated = false
    @JvmField var needsRefresh = false
    @JvmField var placed = true
    @JvmField var pendingMeasure = false
    @JvmField var pendingLayout = false
    private val children = vectors.NodeVector(arrayOfNulls<Any?>(16))

    fun hasPendingMeasure(): Boolean = pendingMeasure
    fun hasPendingLayout(): Boolean = pendingLayout
    fun isPlaced(): Boolean = placed
    fun childrenVector(): vectors.NodeVector = children
}

object NodeKinds {
    /** The coordinator of node for the kind (the node itself stands for its coordinates here). */
    @JvmStatic
    fun requireCoordinator(node: Any?, kind: Int): Any? = node

    /** The last node pushed on stack, removed; null when empty. */
    @JvmStatic
    fun pop(stack: vectors.NodeVector?): modifiers.ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.removeLast() as modifiers.ModifierNode
}
