// Stand-in: WorkManager's launchOperation (runs a named operation on its executor).
package app.background

import android.util.Log
import java.util.concurrent.Executor

object OperationLauncher {
    @JvmStatic
    fun launch(tracer: Any?, name: String, executor: Executor, block: Runnable) {
        executor.execute {
            Log.d(tracer?.toString() ?: "WorkManager", name)
            block.run()
        }
    }
}
