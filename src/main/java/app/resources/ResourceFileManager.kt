package app.resources

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import app.dratavio.download.DownloadState
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import okhttp3.Request

/** A resource group that can list its files (they may have to be read from the database first). */
abstract class DownloadRequest : ResourceGroup {
    abstract suspend fun resources(): List<Resource>
}

/**
 * The follow-along offline files: each group's download state, its download (one group at a time)
 * and the check whether all its files are kept. Files live in the app's files folder under their
 * cache keys.
 */
class ResourceFileManager(val context: Context) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val downloadMutex = Mutex()
    var downloadJob: Job? = null

    /** The groups' states (observable by the screens). */
    val groupStates = mutableStateMapOf<String, DownloadState>()
    val states = States()

    /**
     * The states as the music screen clears them, from inside its composition: the clear is applied
     * on the main thread after that composition, since a state map written both by a composition
     * and by the download thread makes Compose refuse the composition.
     */
    inner class States {
        fun clear() {
            scope.launch(Dispatchers.Main) { groupStates.clear() }
        }
    }

    private val client = OkHttpClient()

    val folder: File get() = File(context.filesDir, "follow_along")

    fun fileOf(resource: Resource): File = File(folder, resource.cacheKey)

    fun stateOf(groupId: String): DownloadState = groupStates[groupId] ?: DownloadState.Idle

    fun updateGroupState(groupId: String, state: DownloadState) {
        groupStates[groupId] = state
    }

    suspend fun isGroupFullyCached(group: ResourceGroup): Boolean =
        (group as DownloadRequest).resources().all { fileOf(it).exists() }

    /** The group's state from its files: finished when all are kept, else idle (a running download stays). */
    suspend fun refresh(group: ResourceGroup) {
        CacheCheckCoroutine(this, group).checkCache()
        if (groupStates[group.getGroupId()] == null) updateGroupState(group.getGroupId(), DownloadState.Idle)
    }

    /** Starts the group's download unless it runs already (after the download before it). */
    suspend fun download(group: ResourceGroup) = GroupDownloadCoroutine(this, group).downloadGroup()

    /** Stops the running download; the group goes back to idle. */
    fun cancel(groupId: String) {
        downloadJob?.cancel()
        if (groupStates[groupId] is DownloadState.Downloading) updateGroupState(groupId, DownloadState.Idle)
    }

    /** Downloads the group's missing files, one after another, with the share done as progress. */
    suspend fun downloadGroupResources(group: ResourceGroup) {
        val id = group.getGroupId()
        try {
            val resources = (group as DownloadRequest).resources()
            folder.mkdirs()
            updateGroupState(id, DownloadState.Downloading(0f))
            resources.forEachIndexed { index, resource ->
                coroutineContext.ensureActive()
                val target = fileOf(resource)
                if (!target.exists()) fetch(resource, target)
                updateGroupState(id, DownloadState.Downloading((index + 1f) / resources.size))
            }
            updateGroupState(id, DownloadState.Finished)
        } catch (e: CancellationException) {
            // A progress update that ran after cancel() must not leave the group downloading.
            updateGroupState(id, DownloadState.Idle)
            throw e
        } catch (e: Exception) {
            Log.e("ResourceFileManager", "Download of group $id failed", e)
            updateGroupState(id, DownloadState.Error(e.message ?: e.javaClass.simpleName))
        }
    }

    private fun fetch(resource: Resource, target: File) {
        val request = Request.Builder().url(urlOf(resource)).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for ${resource.title}")
            val part = File(target.path + ".part")
            part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            part.renameTo(target)
        }
    }

    companion object {
        private const val MEDIA_HOST = "https://media-cdn.example"

        /** The file's address; with the setting mfc.server (host:port) the media come from that server. */
        fun urlOf(resource: Resource): String {
            val url = ResourceUrls.getResourceUrl(resource)
            val local = System.getProperty("mfc.server")
            return if (local.isNullOrEmpty()) url else url.replace(MEDIA_HOST, "http://$local")
        }
    }
}
