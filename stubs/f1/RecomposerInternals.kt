// Stand-ins for library-internal members of the Compose runtime (made-up names); only what
// app.ui.SwitchLambda2 names. e2_2: a recomposer's private state
// (kind 23, its effect job has completed): c the state lock, d the runner job (b(cause) cancels it,
// D(handler) runs handler on completion), u the state flow (k(state) sets it), r the job's
// reference, e the close cause; the completion handler (b0.k kind 27) comes back through
// b0.LambdaTarget. a0_2: an observer that y(value) is handed to (kind 22).
package f1

import androidx.compose.runtime.Recomposer
import java.util.concurrent.CancellationException

interface e2_2 : b0.LambdaTarget {
    val c: Any

    val d: RunnerJob?

    val u: StateSink

    var r: Any?

    var e: Throwable?
}

interface RunnerJob {
    fun b(cause: CancellationException)

    fun D(handler: (Any?) -> Unit)
}

fun interface StateSink {
    fun k(state: Recomposer.State)
}

interface a0_2 {
    fun y(value: Any?)
}
