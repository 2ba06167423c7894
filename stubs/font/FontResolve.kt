// Stand-in for library-internal classes of Compose ui-text's font resolution (the typeface request
// and the resolver that answers it with a state) under the made-up names app.ui.dispatch.
// DispatchLambda kind 2 names; only the members the hub names.
package font

import androidx.compose.runtime.State

/** A typeface request: family, weight, style, synthesis, cache key. */
class ColorsState(
    @JvmField val family: Any?,
    @JvmField val colors: Any?,
    @JvmField val size: Any?,
    @JvmField val flags: Any?,
    @JvmField val extra: Any?,
)

fun interface ColorsTransform {
    fun resolve(request: ColorsState): State<Any?>
}
