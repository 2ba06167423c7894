// Kotlin name for the real Modifier that the decompiled code calls t1.r_2 (see /work/notes/names.md).
package t1

typealias r_2 = androidx.compose.ui.Modifier
