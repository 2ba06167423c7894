// Stand-in (made-up name): a plain lock object.
package sync

class SyncLock(private val kind: Int)
