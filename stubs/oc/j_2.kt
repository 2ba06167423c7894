// Stand-in: a file-system helper under a made-up name: a(path) creates the directory (SessionHelper kind 0).
package oc

import okio.Path

object j_2 {
    @JvmStatic
    fun a(path: Path?) {
        path?.toFile()?.mkdirs()
    }
}
