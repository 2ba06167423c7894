package app.sync

import android.content.Context
import app.ralbetix.DrataVioRepository2
import app.resources.ResourceFileManager

/**
 * The follow-along repository's offline downloads: the repository, its context and the file manager
 * that downloads and keeps the files (the screens call it the downloader). It also starts the
 * repository's sync for the screens (ActionCoroutine kinds 9, 10 and 13 keep one in [instance]).
 */
class SyncManager(val context: Context, @JvmField val repository: DrataVioRepository2) {
    @JvmField
    val factory = ResourceFileManager(context.applicationContext)

    val downloader: ResourceFileManager get() = factory

    /** The manager of the app's one repository. */
    constructor(context: Context) : this(context, DrataVioRepository2.getInstance(context.applicationContext))

    /** When the data syncs by itself: syncing with the server needs a signed-in user. */
    val preferences = SyncPreferences()

    /** Content and session sync: the bundle at most hourly, pending sessions up, sessions down once. */
    suspend fun refresh() = repository.sync()

    suspend fun sync() = repository.sync()

    companion object {
        @JvmStatic
        var instance: SyncManager? = null
    }
}

class SyncPreferences {
    val autoSyncEnabled: Boolean
        get() = app.core.AppTaskHandler.getInstance().second != null
}
