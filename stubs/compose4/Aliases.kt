// Kotlin names for the real Modifier that the decompiled code calls compose4.* (see /work/notes/names.md).
package compose4

typealias Modifier = androidx.compose.ui.Modifier
typealias Modifier2 = androidx.compose.ui.Modifier
