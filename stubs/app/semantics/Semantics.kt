// Kotlin names for Compose semantics that the decompiled code calls app.semantics.*: the traversal
// index setter (handing on to the real one).
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

object SemanticsHelpers {
    fun setTraversalIndex(target: SemanticsPropertyReceiver, index: Float) {
        target.traversalIndex = index
    }
}
