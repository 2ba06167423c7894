// Stand-in (made-up name): runs a block under a MutatorMutex with a priority (Compose's
// MutatorMutex.mutate), as the body of a coroutineScope.
package app.mutation

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.CoroutineScope

class LockedMutation(
    private val priority: MutatePriority,
    private val lock: MutatorMutex,
    private val block: suspend () -> Any?,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = lock.mutate(priority) { block() }
}
