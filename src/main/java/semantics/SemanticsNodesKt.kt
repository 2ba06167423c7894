/*
 * Builds accessibility semantics views of a layout tree. findNearestSemanticsNode walks a job
 * handle's modifier chain to the first semantics modifier and wraps it in a SemanticsNode with the
 * collapsed configuration. getAllUncoveredSemanticsNodesToIntObjectMap seeds a covering region
 * with the root bounds and lets collectUncoveredNodes recurse through the tree. That recursion
 * records each node's visible bounds by id and cuts the area of covering nodes out of the shared
 * region, so nodes beneath them drop out. The remaining helpers read configuration values and
 * decide whether a node counts as covering.
 */
package semantics

import android.graphics.Region
import android.os.Trace
import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap
import app.collection.MutableVector
import app.dispatch.TaggedDispatcher
import app.geometry.BoundsHolder
import app.glue.DelegatingNode
import app.glue.JobHandle
import app.glue.SemanticsModifierNode
import app.glue.SessionOwner
import app.glue.pop
import app.glue.requireCoordinator
import app.layout.ItemSize
import app.modifier.ModifierNode
import semantics.NodeWithBounds
import com.google.android.gms.internal.measurement.j4_2

/**
 * Fallback bounds for a fake node whose parent is missing, has no layout node or is not placed.
 */
@JvmField
val DefaultBounds = BoundsHolder(0.0f, 0.0f, 10.0f, 10.0f)

fun JobHandle.findNearestSemanticsNode(
    ignoreCollapsedSemantics: Boolean
): SemanticsNode {
    val head = nodes.head
    var found: SemanticsModifierNode? = null
    // Kind mask 8 selects the nodes that carry semantics.
    if (head.aggregateChildKindSet and 8 != 0) {
        var entity: ModifierNode? = head
        // The outer loop moves along the chain by child links and stops once no node further down
        // carries the semantics bit.
        search@ while (entity != null) {
            if (entity.kindSet and 8 != 0) {
                var current: ModifierNode? = entity
                var stack: MutableVector<ModifierNode>? = null
                // Depth-first search inside one entity: a delegating node with a single semantics
                // delegate is entered directly without the stack. When it has two or more such
                // delegates, all of them, including the first, are pushed and then taken back one
                // by one.
                while (current != null) {
                    if (current is SemanticsModifierNode) {
                        found = current
                        break@search
                    }
                    if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                        var delegate = current.delegate
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and 8 != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        // The stack is created lazily with room for 16 entries,
                                        // and only when a node has at least two matching
                                        // delegates.
                                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Reached when a node has no matching delegates or several of them. The search
                    // then continues with a node from the stack and ends once pop yields null.
                    current = pop(stack)
                }
            }
            if (entity.aggregateChildKindSet and 8 == 0) {
                break
            }
            entity = entity.child
        }
    }

    // The receiver must hold a semantics modifier node, because if none was found the !! assertion
    // throws a NullPointerException.
    val outerNode = (found!! as ModifierNode).node
    val config = collapsedSemantics()
    // A null collapsed configuration is replaced by an empty SemanticsConfiguration.
    return SemanticsNode(outerNode, ignoreCollapsedSemantics, this, config ?: SemanticsConfiguration())
}

fun SemanticsOwner.getAllUncoveredSemanticsNodesToIntObjectMap(
    ignoreNode: (SemanticsNode) -> Boolean
): IntObjectMap<SemanticsNodeWithBounds> {
    // The trace section is closed in the finally block, so it ends on both returns and on
    // exceptions.
    Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
    try {
        val entity = unmergedRootSemanticsNode()
        val rootLayoutNode = entity.layoutNode
        // An unplaced or detached root yields an empty map without any traversal.
        if (rootLayoutNode.isPlaced() && rootLayoutNode.isAttached()) {
            val vector = MutableIntObjectMap<SemanticsNodeWithBounds>(48)
            val node = TaggedDispatcher(4)
            // The first region starts as the root's bounds and shrinks as covering nodes are
            // found, while the second is a scratch region reused for each node's bounds.
            val rootBounds = j4_2.R(entity.boundsInRoot())
            (node.target as Region).set(rootBounds.left, rootBounds.top, rootBounds.right, rootBounds.bottom)
            collectUncoveredNodes(node, entity, vector, ignoreNode, entity, TaggedDispatcher(4))
            return vector
        }
        return emptyIntObjectMap()
    } finally {
        Trace.endSection()
    }
}

fun collectUncoveredNodes(
    parentCoveringRegion: TaggedDispatcher,
    rootNode: SemanticsNode,
    results: MutableIntObjectMap<SemanticsNodeWithBounds>,
    ignoreNode: (SemanticsNode) -> Boolean,
    currentNode: SemanticsNode,
    parentRegionResult: TaggedDispatcher
) {
    val rootId = rootNode.id
    // This scratch region is shared by the whole recursion, so its contents stay valid only until
    // the next recursive call.
    val entity = parentRegionResult.target as Region
    val entity2 = currentNode.layoutNode
    var outerSemanticsNodeId = currentNode.id
    val flag = entity2.isPlaced() && entity2.isAttached()
    // The covering region is one object for the whole traversal, so subtracting from it affects
    // every node visited later.
    val target = parentCoveringRegion.target as Region

    // Once everything is covered no further node can be visible, but the root is still processed.
    if (target.isEmpty && outerSemanticsNodeId != rootId) {
        return
    }
    // Unplaced or detached nodes are skipped unless they are fake.
    if (!flag && !currentNode.isFake) {
        return
    }
    val outerSemanticsNode = currentNode.outerSemanticsNode()
    val tRect: BoundsHolder
    // The bounds come from one of four sources. Without an outer semantics node they are the inner
    // coordinator's touch bounds, and a detached outer node gives zero bounds. An outer node with
    // an OnClick action gives its touch bounds, and any other gives its bounding box measured
    // against the root coordinates.
    if (outerSemanticsNode == null) {
        tRect = entity2.nodes.innerCoordinator.touchBoundsInRoot()
    } else {
        val outerNode = (outerSemanticsNode as ModifierNode).node
        var flag2 = false
        if (currentNode.unmergedConfig.props[SemanticsActions.OnClick] != null) {
            flag2 = true
        }
        if (!outerNode.node.isAttached) {
            tRect = BoundsHolder.Zero
        } else if (!flag2) {
            val zT: SessionOwner = requireCoordinator(outerNode, 8)
            tRect = ItemSize.findRootCoordinates(zT).localBoundingBoxOf(zT, true)
        } else {
            tRect = requireCoordinator(outerNode, 8).touchBoundsInRoot()
        }
    }
    val rect2 = j4_2.R(tRect)
    entity.set(rect2.left, rect2.top, rect2.right, rect2.bottom)
    // The root is stored under -1.
    if (outerSemanticsNodeId == rootId) {
        outerSemanticsNodeId = -1
    }
    // Region.op returns whether the intersection is non-empty and leaves the intersection in the
    // scratch region.
    if (entity.op(target, Region.Op.INTERSECT)) {
        // The bounds are read before the children are visited, because the recursive calls
        // overwrite the scratch region.
        val rect = entity.bounds
        results[outerSemanticsNodeId] = SemanticsNodeWithBounds(
            currentNode, NodeWithBounds(rect.left, rect.top, rect.right, rect.bottom)
        )
        val children = SemanticsNode.childrenOf(4, currentNode)
        // Visit children from the topmost down.
        for (i in children.size - 1 downTo 0) {
            // A child rejected by ignoreNode is skipped together with its whole subtree.
            if (!ignoreNode(children[i])) {
                collectUncoveredNodes(parentCoveringRegion, rootNode, results, ignoreNode, children[i], parentRegionResult)
            }
        }
        // Children are recorded before this node is subtracted, so they stay visible, while
        // siblings visited later lose this area. For example, with a covering region of
        // 0,0,100,100 and a covering node at 0,0,50,50, a lower sibling at 10,10,40,40 then
        // intersects nothing and is left out unless it is fake.
        if (currentNode.hasOpaqueChild()) {
            // This node covers whatever lies beneath it.
            target.op(rect2.left, rect2.top, rect2.right, rect2.bottom, Region.Op.DIFFERENCE)
            return
        }
    } else {
        // A fake node is recorded even when fully covered, with its parent's root bounds or
        // DefaultBounds.
        if (currentNode.isFake) {
            val parent = currentNode.parent()
            val parentLayoutNode = parent?.layoutNode
            val bounds = if (parent != null && parentLayoutNode != null && parentLayoutNode.isPlaced()) {
                parent.boundsInRoot()
            } else {
                DefaultBounds
            }
            val rect4 = j4_2.R(bounds)
            results[outerSemanticsNodeId] = SemanticsNodeWithBounds(currentNode, rect4)
            return
        }
        // A covered root is still stored under -1, with the bounds of the now empty scratch
        // region.
        if (outerSemanticsNodeId == -1) {
            val rect3 = entity.bounds
            results[outerSemanticsNodeId] = SemanticsNodeWithBounds(
                currentNode, NodeWithBounds(rect3.left, rect3.top, rect3.right, rect3.bottom)
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> SemanticsConfiguration.getConfigurationValue(key: SemanticsKey<T>): T? {
    // The cast is unchecked, so a stored value of a type other than T only fails where the caller
    // uses it.
    return props[key] as T?
}

/**
 * Returns true when the coordinator is transparent, or when the configuration hides the node from
 * accessibility or marks it invisible. A node without a coordinator depends on those two
 * properties alone.
 */
fun SemanticsNode.hasSemantics(): Boolean {
    val layoutNode = findCoordinator()
    val config = unmergedConfig
    return (layoutNode != null && layoutNode.isTransparent()) ||
        config.props.containsKey(SemanticsProperties.HideFromAccessibility) ||
        config.props.containsKey(SemanticsProperties.InvisibleToUser)
}

/**
 * A node never covers others when hasSemantics is true. Otherwise it covers when it merges its
 * descendants' semantics or has any property key important for accessibility, so a node with an
 * empty configuration does not cover.
 */
fun SemanticsNode.hasOpaqueChild(): Boolean {
    if (hasSemantics()) {
        return false
    }
    val config = unmergedConfig
    if (config.isMergingSemanticsOfDescendants) {
        return true
    }
    return config.props.any { key, _ -> key.isImportantForAccessibility }
}
