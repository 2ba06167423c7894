// Kotlin names for the real Compose runtime types that the decompiled code calls runtime.* (see /work/notes/names.md).
package runtime

typealias MutableIntState = androidx.compose.runtime.MutableIntState
typealias IntValue = androidx.compose.runtime.MutableIntState
