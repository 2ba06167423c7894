// Kotlin names for the real ComposableLambda that the decompiled code calls compose2.* (see /work/notes/names.md).
package compose2

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
