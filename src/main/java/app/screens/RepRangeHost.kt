package app.screens

import de.talmeria.common.data.User

/** What waits for a rep-range change: it hears the user once the server's answer is stored. */
interface RepRangeHost {
    fun onUserChanged(user: User)
}
