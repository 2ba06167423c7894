package app.resources

/** A file the follow-along screens can keep offline (an exercise video, a music track): its cache key and title. */
sealed class Resource {
    abstract val cacheKey: String
    abstract val title: String
}

/** The running download's state (GroupDownloadCoroutine checks for it). */
typealias DownloadingState = app.dratavio.download.DownloadState.Downloading

/** The state of a group whose files are all kept (CacheCheckCoroutine sets it). */
val CheckedChangeListener: app.dratavio.download.DownloadState = app.dratavio.download.DownloadState.Finished
