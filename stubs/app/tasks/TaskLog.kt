// Stand-ins: the HTTP client's task runner, queue and task (OkHttp's TaskRunner, TaskQueue, Task)
// under the made-up names of CommonUtils.logFine; only the names and the logger are used.
package app.tasks

import java.util.logging.Logger

/** A scheduled task: name shows in the log. */
open class ScheduledTask(@JvmField val name: String)

/** A queue of tasks: name shows in the log. */
open class WorkQueue(@JvmField val name: String)

object TaskScheduler {
    @JvmField
    val logger: Logger = Logger.getLogger(TaskScheduler::class.java.name)
}
