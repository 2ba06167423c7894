// Stand-in holder: sets a node's key hash and runs its init step (nodeutil.NodeHelpers).
package nodeutil

import androidx.compose.runtime.Composer
import runtime.Updaters

object NodeHelpers {
    fun applyKeyHash(keyHash: Int, composer: Composer, setter: Any?.(Int) -> Unit, initComposer: Composer, init: Any?.() -> Unit) {
        Updaters.updateKeyHash(composer, keyHash, setter)
        Updaters.applyDeferred(initComposer, init)
    }
}
