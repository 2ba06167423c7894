// Stand-in: a RecyclerView layout manager under a made-up name: L its height, F(i) its child i,
// P/J a child's top/bottom with its item decorations.
package androidx.recyclerview.widget

import android.view.View

abstract class a_2 : RecyclerView.LayoutManager() {
    val L: Int get() = height

    /** Its width. */
    val K: Int get() = width

    fun F(i: Int): View? = getChildAt(i)

    companion object {
        @JvmStatic
        fun P(view: View): Int = view.top - ((view.layoutParams as? RecyclerView.LayoutParams)?.mDecorInsets?.top ?: 0)

        /** A child's left and right edges with its item decorations. */
        @JvmStatic
        fun L(view: View): Int = view.left - ((view.layoutParams as? RecyclerView.LayoutParams)?.mDecorInsets?.left ?: 0)

        @JvmStatic
        fun O(view: View): Int = view.right + ((view.layoutParams as? RecyclerView.LayoutParams)?.mDecorInsets?.right ?: 0)

        @JvmStatic
        fun J(view: View): Int = view.bottom + ((view.layoutParams as? RecyclerView.LayoutParams)?.mDecorInsets?.bottom ?: 0)
    }
}
