// Stand-in for a library-internal class of kotlinx.coroutines (SafeCollector: a flow collector that
// checks each emission's context, made-up name); only the member LambdaDispatcher2 (kind 18) names.
package app.flow

import kotlin.coroutines.CoroutineContext

interface SafeFlowCollector {
    /** The context the collection started in. */
    val collectContext: CoroutineContext
}
