package ui

import androidx.recyclerview.widget.RecyclerView

/** Scrolls the list to the item at [position], smoothly or at once; positions outside the list are ignored. */
fun RecyclerView.scrollToItem(position: Int, smooth: Boolean) {
    val count = adapter?.itemCount ?: 0
    if (position < 0 || position >= count) return
    if (smooth) smoothScrollToPosition(position) else scrollToPosition(position)
}
