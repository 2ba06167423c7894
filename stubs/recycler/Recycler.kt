// Stand-in: RecyclerView's view-bounds callback and a child's layout params.
package recycler

import android.view.View
import android.view.ViewGroup

interface BoundsCallback {
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
    fun getChildAt(i: Int): View?
    fun getPaddingTop2(): Int
    fun getPaddingBottomOffset(): Int
}

typealias ChildLayoutParams = ViewGroup.MarginLayoutParams
