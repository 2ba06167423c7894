// Stand-in (made-up name): an already completed task (on the Tasks stand-in in stubs/tg).
package taskutil

object TaskResults {
    @JvmStatic
    fun completed(value: Any?): tg.q_2 = tg.q_2().also { it.m(value) }
}
