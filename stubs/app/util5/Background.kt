// Stand-ins: media3's background executor and condition variable under the made-up names that
// CommonUtils.getAudioManager uses.
package app.util5

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** One background thread shared by the callers. */
object BackgroundExecutor {
    private val executor: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "BackgroundExecutor").apply { isDaemon = true } }

    @JvmStatic
    fun get(): Executor = executor
}

/** A one-shot condition: block() waits until open() was called. */
typealias AsyncResult = android.os.ConditionVariable
