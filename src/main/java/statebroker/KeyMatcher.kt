package statebroker

/**
 * Decides whether a subscription registered under subscriptionKey hears a change published under
 * key (the state broker, MultiTypeHolder kind 4).
 */
interface KeyMatcher {
    fun matches(subscriptionKey: Any?, key: Any?): Boolean
}
