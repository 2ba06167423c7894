// Stand-in (made-up name): Compose's global snapshot observer list and its lock.
package snapshots

object SnapshotState {
    @JvmField
    val lock = Any()

    @JvmField
    var observers: List<Any?> = emptyList()
}
