// Stand-in (made-up name): records when telemetry was last reported (kind 6).
package telemetrylisteners

import tasks.OnCompleteListener
import tasks.Task

class TelemetryListener(private val owner: Any, private val timeMillis: Long, private val kind: Int) : OnCompleteListener {
    override fun onComplete(task: Task) {
        // the owner (app.util3.MultiTypeHolder kind 15) keeps the last report time in its field extra
        (owner.javaClass.getField("extra").get(owner) as java.util.concurrent.atomic.AtomicLong).set(timeMillis)
    }
}
