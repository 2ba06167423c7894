package app.views

import androidx.recyclerview.widget.RecyclerView
import ui.scrollToItem

/** [ui.scrollToItem] in the form the volume overview calls it (the list first). */
fun scrollToPosition(view: RecyclerView, position: Int, smooth: Boolean) = view.scrollToItem(position, smooth)
