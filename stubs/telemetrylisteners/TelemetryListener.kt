// Stand-in (made-up name): records when telemetry was last reported (kind 6).
package telemetrylisteners

import tasks.OnCompleteListener
import tasks.Task

class TelemetryListener(private val owner: Any, private val timeMillis: Long, private val kind: Int) : OnCompleteListener {
    override fun onComplete(task: Task) {
        ((owner as app.util3.MultiTypeHolder).extra as java.util.concurrent.atomic.AtomicLong).set(timeMillis)
    }
}
