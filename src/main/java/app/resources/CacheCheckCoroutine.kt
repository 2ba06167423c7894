/*
 * Marks a resource group CheckedChangeListener in the manager's states once every resource in it
 * is cached; otherwise it leaves the state unchanged.
 */
package app.resources

import android.util.Log
import app.resources.ResourceFileManager as Factory

/**
 * Checks if a group's resources are fully cached.
 */
class CacheCheckCoroutine(
    val manager: Factory,
    val group: ResourceGroup,
) {
    suspend fun checkCache() {
        // Any exception is logged and swallowed, so the caller never sees a failure.
        try {
            val allCached = manager.isGroupFullyCached(group)
            if (allCached) {
                Log.d("ResourceFileManager", "Resource group ${group.getGroupId()} is fully cached")
                manager.updateGroupState(group.getGroupId(), CheckedChangeListener)
            }
        } catch (e: Exception) {
            Log.e("ResourceFileManager", "Error checking cache for group ${group.getGroupId()}", e)
        }
    }
}
