// Stand-in for Play services Block Store (not served): the client, its binder service and the
// result callback under the names of AppStateHolder's block-store kinds. No store on this machine:
// a transaction completes its task with no data.
package blockstore

import android.os.Binder
import android.os.Parcel
import tasks.TaskCompletion

open class BlockstoreClient

open class BlockstoreClientImpl : BlockstoreClient() {
    private val service = BlockstoreService()

    fun obtainService(): Any = service
}

open class BlockstoreService {
    /** The last transactions sent: code and data size. */
    @JvmField val sent = ArrayList<Pair<Int, Int>>()

    fun sendTransaction(data: Parcel, code: Int) {
        sent.add(code to data.dataSize())
        data.recycle()
    }
}

/** Completes completion when the service answers; kind tells the call it answers. */
class BlockstoreCallback(@JvmField val completion: TaskCompletion, @JvmField val kind: Int) : Binder() {
    init {
        completion.trySetResult(null)
    }
}
