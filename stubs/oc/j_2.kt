// Stand-in: a file-system helper under a made-up name: a(path) creates the directory (SessionHelper kind 0).
package oc

object j_2 {
    @JvmStatic
    fun a(path: tr.y_2?) {
        path?.toFile()?.mkdirs()
    }
}
