// Stand-in: the buffer a path string is written into (made-up name; RequestHelper.stringToPath,
// which answers okio's Path).
package app.path

class SnapshotBuilder {
    @JvmField val text = StringBuilder()

    fun writeString(s: String): SnapshotBuilder {
        text.append(s)
        return this
    }
}
