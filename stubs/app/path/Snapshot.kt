// Stand-in: okio's Path and the buffer a path string is written into (made-up names;
// RequestHelper.stringToPath). Snapshot is okio.Path itself.
package app.path

typealias Snapshot = okio.Path

class SnapshotBuilder {
    @JvmField val text = StringBuilder()

    fun writeString(s: String): SnapshotBuilder {
        text.append(s)
        return this
    }
}
