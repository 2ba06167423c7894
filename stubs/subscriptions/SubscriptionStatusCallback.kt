// Takes the subscription state that the purchases lookup reports.
package subscriptions

fun interface SubscriptionStatusCallback {
    fun onStatus(state: substate.SubscriptionState)
}
