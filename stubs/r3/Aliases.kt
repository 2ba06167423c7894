// Kotlin names for Compose unit types that the decompiled code calls r3.* (see /work/notes/names.md).
package r3

typealias m_2 = androidx.compose.ui.unit.LayoutDirection
