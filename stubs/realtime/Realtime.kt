// Stand-in for Firebase Remote Config's realtime updates (not served): the connection keeps its
// listeners; there is no config server on this machine, so no update ever arrives.
package realtime

import android.content.Context
import java.util.concurrent.ScheduledExecutorService

interface ConfigFetcher
interface ConfigCache
interface ConfigMetadata

class RealtimeConnection(
    @JvmField val app: platform.AppInstance,
    @JvmField val installations: installations.InstallationSource,
    @JvmField val fetcher: ConfigFetcher,
    @JvmField val cache: ConfigCache,
    @JvmField val context: Context,
    @JvmField val namespace: String,
    @JvmField val listeners: MutableSet<Any?>,
    @JvmField val metadata: ConfigMetadata,
    @JvmField val executor: ScheduledExecutorService,
)
