// Stand-in holder for Compose's snapshot bookkeeping around a read without observation: the current
// snapshot, entering it and restoring the previous one.
package app.state

import androidx.compose.runtime.snapshots.Snapshot

class SnapshotRef(val snapshot: Snapshot?) {
    fun readObserver(): Any? = null
}

object SnapshotSupport {
    fun current(): SnapshotRef? = SnapshotRef(Snapshot.current)

    fun enter(ref: SnapshotRef?): SnapshotRef? = ref

    fun restore(ref: SnapshotRef?, previous: SnapshotRef?, observer: Any?) {}
}
