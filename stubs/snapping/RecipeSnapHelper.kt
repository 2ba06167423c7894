// Stand-in (made-up name): the snap helper of the horizontal recipe lists: each fling or drag
// settles on one recipe card (RecyclerView's LinearSnapHelper).
package snapping

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class RecipeSnapHelper(@JvmField val kind: Int) : LinearSnapHelper() {
    fun attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
