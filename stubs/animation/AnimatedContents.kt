// Stand-in: Compose animation's AnimatedContent under the decompiled code's names.
package animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.withComposer

object AnimatedContents {
    /** AnimatedContent(targetState, label, transitionSpec) { state -> content(scope, state, composer, 0) }. */
    @Suppress("UNCHECKED_CAST")
    fun AnimatedContent(targetState: Any?, modifier: Modifier?, transitionSpec: (Any?) -> Any?, contentAlignment: Any?, label: String,
                        contentKey: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val body = content as (Any?, Any?, Any?, Any?) -> Any?
        withComposer(composer) {
            // Drops contentAlignment and contentKey, which Compose's AnimatedContent uses, and
            // ignores the changed and default flags.
            AnimatedContent(
                targetState, modifier ?: Modifier,
                transitionSpec = { transitionSpec(this) as ContentTransform },
                label = label,
            ) { state -> body(this, state, androidx.compose.runtime.currentComposer, 0) }
        }
    }
}

