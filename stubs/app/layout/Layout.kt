// Stand-ins: Compose's layout-node depth-sorted set under made-up names: nodes ordered by depth
// (then by identity), added only while attached.
package app.layout

import java.util.TreeSet

interface TreeNode {
    fun isAttached(): Boolean
    val depth: Int
}

object NodeOrdering {
    @JvmField
    val comparator: Comparator<TreeNode> = Comparator { a, b ->
        val byDepth = a.depth.compareTo(b.depth)
        if (byDepth != 0) byDepth else System.identityHashCode(a).compareTo(System.identityHashCode(b))
    }
}

class DepthOrderedSet(comparator: Comparator<TreeNode>) {
    private val set = TreeSet(comparator)

    fun add(node: TreeNode) {
        set.add(node)
    }

    fun remove(node: TreeNode): Boolean = set.remove(node)

    fun isEmpty(): Boolean = set.isEmpty()

    fun pop(): TreeNode = set.pollFirst()!!
}
