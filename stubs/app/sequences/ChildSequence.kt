// Stand-in (made-up name): a view group's children as a sequence.
package app.sequences

import android.view.View
import android.view.ViewGroup

class ChildSequence(private val kind: Int, private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = (0 until group.childCount).map { group.getChildAt(it) }.iterator()
}
