// Stand-in holder: the content scales the decompiled code names measure.ContentScales.*.
package measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    val Fit = ContentScale.Fit
}
