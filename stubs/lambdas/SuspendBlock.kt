// Stand-in: the suspend block launched by AppStateHolder's confirm kind (kind 16: the Health
// Connect dialog's "save changes?" answered Save collects the permissions its switched-on jobs lack).
package lambdas

import kotlinx.coroutines.CoroutineScope

class SuspendBlock(private val target: Any?, private val completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (target as healthconnect2.HealthConnectDialog).collectMissingPermissions()
        }
    }
}
