// Kotlin names for the real ComposableLambda that the decompiled code calls compose2.* (see /work/notes/names.md).
package compose2

typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/**
 * `ComposableBlock(block, tracked, key)` as decompiled Kotlin writes the lambda's construction:
 * composableLambdaInstance(key, tracked, block) (the runtime's own constructor form).
 */
fun ComposableBlock(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
