// Stand-ins (made-up names): a view group's children as a sequence, and a mapper over them.
package app.sequences

import android.view.View
import android.view.ViewGroup

class ChildSequence(@JvmField val kind: Int, @JvmField val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = (0 until group.childCount).map { group.getChildAt(it) }.iterator()
}
