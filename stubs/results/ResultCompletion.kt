// Stand-in (made-up name): completes a remote call's task with its result.
package results

class ResultCompletion(@JvmField val task: tg.q_2 = tg.q_2()) {
    fun setResult(value: Any?) {
        task.m(value)
    }
}
