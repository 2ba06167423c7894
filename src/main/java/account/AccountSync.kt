package account

import app.core.AppTaskHandler
import de.talmeria.common.data.User

/** Brings the account in step with the server: the current user is saved, locally and to the server. */
object AccountSync {
    @JvmStatic
    fun sync(callback: Any?) {
        val user = AppTaskHandler.getInstance().second as User? ?: return
        app.AppUtils.saveUser(user)
    }
}
