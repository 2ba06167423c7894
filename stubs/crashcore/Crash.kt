// Stand-in for the crash reporter's core (Crashlytics, not served) under the names of
// AppStateHolder's crash kinds: a controller with a disk-write worker whose tasks run one after
// another, the report uploader, and the uncaught-exception task. Reports stay on this machine.
package crashcore

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** A chain of tasks: chain runs step on executor after this one completes. */
open class ChainedTask(@JvmField val task: tg.q_2 = tg.q_2().also { it.m(null) }) {
    fun chain(executor: Executor, step: crashworkers.TaskStep): ChainedTask {
        val next = tg.q_2()
        task.addOnComplete(executor, object : tg.g_2 {
            override fun f(task: tg.h_2) {
                try {
                    next.m(step.run())
                } catch (e: Exception) {
                    next.o(e)
                }
            }
        })
        return ChainedTask(next)
    }
}

/** A worker: lock guards tail, the last task queued on executor. */
class Worker(@JvmField val executor: Executor) {
    @JvmField val lock = Any()
    @JvmField var tail = ChainedTask()
}

class Workers {
    @JvmField val diskWrite = Worker(Executors.newSingleThreadExecutor())
}

/** Sends the stored reports (kept on this machine: it counts the sends). */
class ReportUploader {
    @JvmField var sends = 0

    fun sendReports(settings: Any?, worker: Worker) {
        synchronized(worker.lock) { sends++ }
    }
}

open class CrashController {
    @JvmField val workers = Workers()
    @JvmField val reportUploader = ReportUploader()
    @JvmField val unsentReportsTask = tasks.TaskCompletion()
    @JvmField val sessions = ArrayList<String>()
    @JvmField var finalized = 0

    companion object {
        @JvmStatic
        fun finalizeSessions(controller: CrashController) {
            synchronized(controller.sessions) {
                controller.finalized += controller.sessions.size
                controller.sessions.clear()
            }
        }
    }
}

/** Records a crash: the time, exception and thread go into the controller's sessions. */
class UncaughtExceptionTask(
    private val controller: CrashController,
    private val timestamp: Long,
    private val exception: Throwable?,
    private val thread: Thread,
    private val settings: settings.SettingsProvider?,
) : Callable<Any?> {
    override fun call(): Any? {
        synchronized(controller.sessions) {
            controller.sessions.add("$timestamp ${thread.name}: $exception")
        }
        return null
    }
}

object TaskAwait {
    /** Waits up to 4 seconds for the chain's task; throws TimeoutException after that. */
    @JvmStatic
    fun await(chained: ChainedTask): Any? {
        val latch = java.util.concurrent.CountDownLatch(1)
        chained.task.addOnComplete(tg.j_2.b, object : tg.g_2 {
            override fun f(task: tg.h_2) = latch.countDown()
        })
        if (!latch.await(4, TimeUnit.SECONDS)) throw TimeoutException()
        return chained.task.f()
    }
}
