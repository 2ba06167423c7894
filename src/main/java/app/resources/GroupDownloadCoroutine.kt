package app.resources

import android.util.Log
import app.resources.ResourceFileManager as Factory
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** Downloads all resources in a group, preventing duplicate downloads. */
class GroupDownloadCoroutine(
    val manager: Factory,
    val group: ResourceGroup,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The coroutine form the download action launches (its completion is not kept). */
    constructor(manager: Factory, group: ResourceGroup, completion: kotlin.coroutines.Continuation<*>?) : this(manager, group)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = downloadGroup()

    suspend fun downloadGroup() {
        // Holding the lock makes the state check and the launch one step, so two callers cannot
        // both start the group.
        manager.downloadMutex.withLock {
            // Check if already downloading
            if (manager.groupStates[group.getGroupId()] !is DownloadingState) {
                // Wait for the previous download job, then start this group's download
                manager.downloadJob?.join()
                // The new job replaces downloadJob, so the next caller waits on this one.
                manager.downloadJob = manager.scope.launch {
                    manager.downloadGroupResources(group)
                }
            } else {
                Log.d("ResourceFileManager", "Group ${group.getGroupId()} is already downloading")
            }
        }
    }
}
