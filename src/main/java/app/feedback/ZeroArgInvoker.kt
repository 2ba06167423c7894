/*
 * Calls content with the composer taken from the second argument and flags 0. The first and third
 * arguments are ignored, and both variants make the same call.
 */
package app.feedback

import androidx.compose.runtime.Composer
import composable.ComposableBlock

/** Runs [content] inside an animated visibility scope. */
class ZeroArgInvoker(@JvmField val variant: Int, @JvmField val content: ComposableBlock) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        when (variant) {
            0 -> {
                content.invoke(composer, 0)
            }
            else -> {
                content.invoke(composer, 0)
            }
        }
        return Unit
    }
}
