package listeners

import app.common.UserCallback
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ChipSelection
import de.talmeria.common.data.User

/**
 * The user callback of a login request; kind picks the owner. Kind 15: ChipSelection's silent
 * re-login, which ends its loading state and tells its LoginCallback.
 */
class IndexedListener(@JvmField val kind: Int, @JvmField val owner: Any) : UserCallback {
    override fun onUserLoaded(user: User) {
        when (kind) {
            15 -> ChipSelection.onLoginResult(owner as ChipSelection, true)
        }
    }
}
