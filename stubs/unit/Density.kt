// Compose's Density(density, fontScale) under the decompiled code's name.
package unit

fun Density(density: Float, fontScale: Float): androidx.compose.ui.unit.Density =
    androidx.compose.ui.unit.Density(density, fontScale)
