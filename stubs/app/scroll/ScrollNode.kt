// Stand-in for a library-internal class of Compose foundation (a scrollable's node, made-up name);
// only the members LambdaDispatcher2 (kind 25) names.
package app.scroll

import kotlinx.coroutines.CoroutineScope

interface ScrollNode {
    val coroutineScope: CoroutineScope
    suspend fun scrollBy(x: Float, y: Float)
}
