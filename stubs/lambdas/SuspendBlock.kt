// Stand-in: the suspend block launched by AppStateHolder's confirm kind (kind 16 runs the dialog's
// action).
package lambdas

import kotlinx.coroutines.CoroutineScope

class SuspendBlock(private val target: Any?, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (target as dialogs.ActionDialog).runAction()
        }
    }
}
