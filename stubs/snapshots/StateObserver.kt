// Stand-in for library-internal classes of Compose runtime's SnapshotStateObserver (the observer and
// its per-callback scope map) under the made-up names app.ui.dispatch.DispatchLambda kind 21 names;
// only the members the hub names.
package snapshots

import collection.ReadSet

class ObservedScopeMap {
    @JvmField var currentScope: Any? = null
    @JvmField var currentToken: Int = 0
    @JvmField var currentScopeReads: ReadSet? = null
    @JvmField val scopeToValues: MutableMap<Any, ReadSet> = HashMap()

    /** Records that [scope] read [value] in the observation [token]. */
    fun recordRead(value: Any?, token: Int, scope: Any, reads: ReadSet) {
        reads[value] = token
    }
}

class StateObserver {
    @JvmField val lock = Any()
    @JvmField var currentMap: ObservedScopeMap? = null
}
