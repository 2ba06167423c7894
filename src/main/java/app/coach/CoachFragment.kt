package app.coach

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The coach tab: the coach chat (app.subscription.PaywallFunction kind 2 opens it) and the count of
 * its unread messages, which the chat's unread-count listener (MultiCallback) updates.
 */
class CoachFragment : Fragment() {
    val unreadCount = UnreadCount()
}

/** A count that observers read as a state (update(count) sets it). */
class UnreadCount {
    private val flow = MutableStateFlow(0)

    val state: StateFlow<Int> get() = flow

    fun update(count: Int) {
        flow.value = count
    }
}
