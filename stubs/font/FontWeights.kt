// Stand-in holder: the font weights the decompiled code names font.FontWeights.*.
package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    val Bold = FontWeight.Bold
}
