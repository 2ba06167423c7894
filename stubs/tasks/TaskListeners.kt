// Stand-ins (made-up names): a Play services task, its completion listener and executors.
package tasks

import java.util.concurrent.Executor

interface OnCompleteListener {
    fun onComplete(task: Task)
}

/** A finished task: listeners added run at once on their executor. */
class Task(@JvmField val result: Any? = null) {
    fun addListener(executor: Executor, listener: OnCompleteListener): Task {
        executor.execute { listener.onComplete(this) }
        return this
    }
}

object TaskExecutors {
    @JvmField
    val direct: Executor = Executor { it.run() }
}

/** A task of the Tasks stand-in (stubs/tg). */
typealias TaskHandle = tg.h_2

/** Called when a task completes. */
interface TaskCompleteListener {
    fun onComplete(task: TaskHandle)
}

/** Turns a completed task into the next task or value (Continuation). */
interface TaskThen {
    fun then(task: TaskHandle): Any?
}
