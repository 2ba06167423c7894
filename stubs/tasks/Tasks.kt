// Stand-in: the task types of the crash-report kind (Play services Tasks); see stubs/tg for the
// working task these hand on to.
package tasks

/** A pending task. */
typealias PendingTask = tg.q_2

/** Completes a task with a result or a failure. */
open class TaskCompletion(@JvmField val task: tg.q_2 = tg.q_2()) {
    fun trySetResult(value: Any?): Boolean = task.m(value)
}

/** Turns a result into the next task. */
interface TaskContinuation {
    fun then(settings: Any?): PendingTask
}
