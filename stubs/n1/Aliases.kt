// Kotlin name for the real ComposableLambda that the decompiled code calls n1.e_2 (see /work/notes/names.md).
package n1

typealias e_2 = androidx.compose.runtime.internal.ComposableLambda
