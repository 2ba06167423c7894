// Kotlin names for the real Compose runtime types that the decompiled code calls f1.* (see /work/notes/names.md).
package f1

typealias t1_2 = androidx.compose.runtime.CompositionLocalMap
typealias k0_2 = androidx.compose.runtime.DisposableEffectResult
