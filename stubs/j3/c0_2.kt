// Stand-in: an executor under a made-up name (kind, handler): runs tasks on the handler's thread.
package j3

import android.os.Handler
import java.util.concurrent.Executor

class c0_2(@JvmField val kind: Int, @JvmField val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
