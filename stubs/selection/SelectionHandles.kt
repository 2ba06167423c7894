// Stand-ins for Compose foundation's internal selection-handle semantics (anchor, handle info and its
// semantics key).
package selection

import androidx.compose.ui.semantics.SemanticsPropertyKey
import input.HandleType

enum class HandleAnchor { Left, Middle, Right }

data class HandleInfo(val handle: HandleType, val position: Long, val anchor: HandleAnchor, val visible: Boolean)

object SelectionKeys {
    val handleInfo = SemanticsPropertyKey<HandleInfo>("SelectionHandleInfo")
}
