// Stand-in (made-up name) for a preferences DataStore (androidx.datastore is not in the build): the
// store's data is a flow of snapshots of its map (app.effects.ActionCoroutine kind 26 reads the first).
package app.storage

import app.storage.snapshot.PreferenceSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PreferenceDataStore(initial: Map<Any?, Any?>) {
    private val state = MutableStateFlow<PreferenceSnapshot?>(PreferenceSnapshot(initial))
    val data: Flow<PreferenceSnapshot?> = state

    fun update(values: Map<Any?, Any?>) {
        state.value = PreferenceSnapshot(values)
    }
}

class PreferenceStore(val dataStore: PreferenceDataStore)
