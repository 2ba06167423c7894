/*
 * Joins a coroutine scope and a channel into one object, so code running in the scope can send to
 * the channel directly.
 */
package app.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

internal class DelegatingScope<T>(
    scope: CoroutineScope,
    private val channel: Channel<T>,
) : CoroutineScope by scope, SendChannel<T> by channel {

    // Non-suspending sends are not supported by this scope.
    override fun trySend(element: T): ChannelResult<Unit> = throw NullPointerException()
}
