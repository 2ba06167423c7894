// Stand-in holder for WorkManager 2.9.1's package-private CancelWorkRunnable.cancel(impl, id): the
// cancel of one work spec by id, handed on to the library's public forId runnable, run in place.
package app.workutil

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import java.util.UUID

object CancelHelper {
    @JvmStatic
    fun cancel(workManager: WorkManagerImpl, workSpecId: String) {
        CancelWorkRunnable.forId(UUID.fromString(workSpecId), workManager).run()
    }
}
