// Helpers for the real ComposableLambda that the decompiled code calls through compose2.* (see /work/notes/names.md).
package compose2

/**
 * `ComposableBlock(block, tracked, key)` as decompiled Kotlin writes the lambda's construction:
 * composableLambdaInstance(key, tracked, block) (the runtime's own constructor form).
 */
fun ComposableBlock(block: Any, tracked: Boolean, key: Int): androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)

/** Shows a ComposableLambda (a decompiled content lambda) as the view's content. */
fun androidx.compose.ui.platform.ComposeView.setContent(content: androidx.compose.runtime.internal.ComposableLambda) =
    setContent { content.invoke(androidx.compose.runtime.currentComposer, 0) }
