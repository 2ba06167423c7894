// Stand-in name: RecyclerView's PagerSnapHelper as the nutrition paywall's recipe carousel uses it
// (PageSnapper(0).attach(list): one card per swipe).
package paging

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class PageSnapper(private val kind: Int) : PagerSnapHelper() {
    fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
