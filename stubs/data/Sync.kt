// Stand-in: the pieces of a background sync service that onboarding2.TaskHolder kind 6 assembles
// (settings, API, work context, repository), under made-up names.
package data

/** Where synced data is kept. */
interface Repository

/** The sync service built from its parts. */
class SyncService(
    @JvmField val settings: Any?,
    @JvmField val apiService: Any?,
    @JvmField val workContext: Any?,
    @JvmField val repository: Any?
)
