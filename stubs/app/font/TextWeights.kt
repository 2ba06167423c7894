// Holder under a made-up name: the font weight of labels (LambdaDispatcher2 kind 26).
package app.font

import androidx.compose.ui.text.font.FontWeight

object TextWeights {
    @JvmField
    val label: FontWeight = FontWeight.Medium
}
