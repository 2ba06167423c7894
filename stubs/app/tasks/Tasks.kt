// Made-up names of the Play services Tasks pieces that app.support.AppServiceAdapter uses, handing
// on to the Tasks stand-in in stubs/tg: Task<T> is tg.h_2, TaskPreparer a success continuation,
// TaskResults.completedTask a completed task.
package app.tasks

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Task<T> = tg.h_2

interface TaskPreparer {
    fun completeVoid(value: Void?): Task<Boolean>
}

object TaskResults {
    @JvmStatic
    fun completedTask(value: Any?): tg.h_2 = tg.q_2().also { it.m(value) }
}
