// Stand-in (made-up name): completes a task (on the Tasks stand-in in stubs/tg).
package app.completion

class CompletionSource(@JvmField val task: tg.q_2 = tg.q_2()) {
    fun setResult(value: Any?) {
        task.m(value)
    }
}
