// Stand-in for library-internal semantics setters of Compose UI that WorkSpecQueries' semantics
// lambdas (kinds 0, 14, 15, 20) call on the node's SemanticsPropertyReceiver; only the members the
// hub names. The values land under their own semantics keys, like PropertyHelpers.mark.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

enum class SemanticsMode { PRESET }

object ComposeUtils {
    val modeKey = SemanticsPropertyKey<SemanticsMode>("Mode")
    val typeKey = SemanticsPropertyKey<Int>("Type")

    @JvmStatic
    fun setMode(receiver: SemanticsPropertyReceiver, mode: SemanticsMode) {
        receiver[modeKey] = mode
    }

    @JvmStatic
    fun setType(receiver: SemanticsPropertyReceiver, type: Int) {
        receiver[typeKey] = type
    }

    @JvmStatic
    fun mark(receiver: SemanticsPropertyReceiver) = PropertyHelpers.mark(receiver)
}
