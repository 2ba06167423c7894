// Holder under a made-up name (R2): the alignment LambdaDispatcher2's row (kind 9) uses.
package app.ui

import androidx.compose.ui.Alignment

object Alignments {
    @JvmField
    val vertical: Alignment.Vertical = Alignment.Top
}
