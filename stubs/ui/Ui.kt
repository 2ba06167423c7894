// Stand-in holders: alignments and modifiers the decompiled code names ui.Alignments,
// ui.ComposedModifiers and ui.ModifierCompanion.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    val CenterHorizontally = Alignment.CenterHorizontally
    val Top = Alignment.Top
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    /** Where the training tab's button sits in its box. */
    @JvmField val CONTROL_ANCHOR: Alignment = Alignment.BottomCenter
}

object ComposedModifiers {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = t1.a_2.c(composer, modifier)
}

object ModifierCompanion {
    val Instance: Modifier = Modifier
    @JvmField val INSTANCE: Modifier = Modifier
}
