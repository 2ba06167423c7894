// Stand-in: one step of a crash worker's chain (kind 0 runs a Callable).
package crashworkers

class TaskStep(private val kind: Int, private val work: java.util.concurrent.Callable<*>) {
    fun run(): Any? = work.call()
}
