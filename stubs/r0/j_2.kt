// r0.j_2: a media3 API-level helper facade under a made-up name (static holder): q() the sync
// group a surface view's resize joins.
package r0

import android.window.SurfaceSyncGroup

object j_2 {
    @JvmStatic
    fun q(): SurfaceSyncGroup = SurfaceSyncGroup("exo-sync-b-334901521")
}
