// Stand-in for a library-internal helper that SwitchRunnable kind 26 calls: the saved states of an
// owner, keyed by id, are put back in place.
package app.scope

import android.util.LongSparseArray
import app.state.StateOwner

object ScopeFactory {
    @JvmStatic
    fun applyStates(owner: StateOwner, states: LongSparseArray<*>) {
        for (i in 0 until states.size()) owner.states.put(states.keyAt(i), states.valueAt(i))
    }
}
