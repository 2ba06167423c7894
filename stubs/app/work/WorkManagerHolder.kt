// Stand-in: WorkManager's internal implementation class and its "cancel work" runnable under the names
// the logout (ActionClickListener kind 4) uses; the work itself is handed on to the served
// androidx.work WorkManager.
package app.work

import android.content.Context
import androidx.work.WorkManager
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class WorkManagerHolder private constructor(val workManager: WorkManager) {
    /** The configuration's tracer: only a label for the operation here. */
    class Configuration {
        val tracer: String = "WorkManager"
    }

    /** WorkManager's task executor: work on its serial background thread. */
    class TaskExecutor {
        val serialTaskExecutor: Executor = Executors.newSingleThreadExecutor()
    }

    val configuration = Configuration()
    val taskExecutor = TaskExecutor()

    companion object {
        private var instance: WorkManagerHolder? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManagerHolder =
            instance ?: WorkManagerHolder(WorkManager.getInstance(context.applicationContext)).also { instance = it }
    }
}

/** The cancel runnable; the app only builds mode 2 (cancel all work). */
class CancelWorkAction(private val holder: WorkManagerHolder, private val mode: Int) : Runnable {
    override fun run() {
        holder.workManager.cancelAllWork()
    }
}
