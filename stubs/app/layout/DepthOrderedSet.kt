// Stand-ins (made-up names): Compose's depth-sorted set of layout nodes.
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

    fun add(node: TreeNode): Boolean = set.add(node)
    fun remove(node: TreeNode): Boolean = set.remove(node)
    override fun toString(): String = set.toString()
}
