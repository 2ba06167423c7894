package app.sync

import android.content.Context
import app.ralbetix.DrataVioRepository2
import app.resources.ResourceFileManager

/**
 * The follow-along repository's offline downloads: the repository, its context and the file manager
 * that downloads and keeps the files (the screens call it the downloader).
 */
class SyncManager(val context: Context, @JvmField val repository: DrataVioRepository2) {
    @JvmField
    val factory = ResourceFileManager(context.applicationContext)

    val downloader: ResourceFileManager get() = factory
}
