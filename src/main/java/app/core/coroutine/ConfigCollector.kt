/*
 * fetch mirrors every data-store emission into the owner's cache without finishing, while await
 * returns the first snapshot or null.
 */
package app.core.coroutine

import kotlinx.coroutines.flow.firstOrNull

class ConfigCollector(val owner: SessionConfigsRepository) {
    /**
     * Retrieves session configs from local storage.
     */
    suspend fun fetch() {
        owner.dataStore.data.collect {
            owner.configsCache.set(it)
        }
    }

    suspend fun await() = owner.dataStore.data.firstOrNull()
}
