package login

import de.pelnomex.tim.pelnomex.mfc_act.helpers.RefreshListener

/** A login's navigation step: the refresh listener that runs after the user is loaded, and its screen. */
interface LoginFlow : RefreshListener {
    val activity: Any?
}
