package de.pelnomex.tim.pelnomex.mfc_act.helpers

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The refresh that follows a login or sign-up (DelegatingCallback): tells the listener that the
 * refresh started, then, when [navigate] is set, that it finished (the listener saves the user and
 * navigates), and clears the screen's loading flag.
 */
class UserSyncTask(
    private val activity: Any?,
    private val listener: RefreshListener,
    private val keepUser: Boolean,
    private val navigate: Boolean,
    private val loading: MutableStateFlow<Boolean>?,
) {
    fun execute() {
        listener.onRefreshStarted()
        if (navigate) {
            listener.onRefreshFinished()
        }
        loading?.value = false
    }
}
