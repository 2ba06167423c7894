/*
 * In mode 0 returns the stored sessionId; any other mode returns whether the OwnerPair's owner
 * equals it.
 */
package app.ui

import app.training2.OwnerPair

class EqualityPredicate(private val mode: Int, private val sessionId: Any?) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                return sessionId
            }
            else -> {
                val pair = input as OwnerPair
                return pair.owner == sessionId
            }
        }
    }
}
