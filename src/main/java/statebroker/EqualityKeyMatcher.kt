package statebroker

/**
 * The default matcher: a subscription hears only changes published under an equal key.
 */
class EqualityKeyMatcher : KeyMatcher {
    override fun matches(subscriptionKey: Any?, key: Any?): Boolean = subscriptionKey == key
}
