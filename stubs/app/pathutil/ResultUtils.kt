// Stand-in: okio's path parsing under a made-up name (the written buffer to a Path).
package app.pathutil

import app.path.SnapshotBuilder
import okio.Path
import okio.Path.Companion.toPath

object ResultUtils {
    @JvmStatic
    fun toSnapshot(builder: SnapshotBuilder, normalize: Boolean): Path = builder.text.toString().toPath(normalize)
}
