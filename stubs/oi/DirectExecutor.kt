// Stand-in (made-up name): the direct executor (runs each task at once on the calling thread).
package oi

import java.util.concurrent.Executor

object p_2 : Executor {
    @JvmField
    val INSTANCE: Executor = this

    override fun execute(command: Runnable) = command.run()
}
