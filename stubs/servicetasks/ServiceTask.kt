// Stand-in (made-up name): a task run on the measurement service (kind 10: an upload status update).
package servicetasks

class ServiceTask(private val kind: Int, private val client: Any?, private val appMetadata: Any?, private val update: Any?) : Runnable {
    override fun run() {}
}
