// Stand-in: restores a staggered grid's scroll state from its saved first indices and offsets
// (the real multi-lane constructor is internal to Compose; the first lane is kept).
package grid

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

fun StaggeredState(indices: IntArray, offsets: IntArray): LazyStaggeredGridState =
    LazyStaggeredGridState(indices.firstOrNull() ?: 0, offsets.firstOrNull() ?: 0)
