// Stand-in for a library-internal class of Compose's saveable runtime (a saver scope that knows its
// registry, made-up name); only the member LambdaDispatcher2 (kind 20) names.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateRegistry

interface SaveableScopeHolder {
    val registry: SaveableStateRegistry?
}
