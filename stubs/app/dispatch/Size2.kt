// Stand-in name: Compose's Color built from its packed Long value (the goal weight step's info-box
// background, from ui.animation.AnimationDurations' packed colours).
package app.dispatch

import androidx.compose.ui.graphics.Color

fun Size2(packed: Long): Color = Color(packed.toULong())
