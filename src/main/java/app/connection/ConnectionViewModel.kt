package app.connection

import app.screens.RepRangeHost
import de.talmeria.common.data.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The rep-range save's waiting coroutine: it goes on once the changed user is stored. */
class ConnectionViewModel(private val continuation: Continuation<Unit>) : RepRangeHost {
    override fun onUserChanged(user: User) {
        continuation.resume(Unit)
    }
}
