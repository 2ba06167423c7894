// Kotlin names for the real Compose runtime types that the decompiled code calls compose.* (see /work/notes/names.md).
package compose

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
