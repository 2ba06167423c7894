// Stand-in (made-up name): an Executor that posts each command to a handler (media3's
// handler-backed executor; kinds 1 and 2 only tell the callers apart).
package app.util3

import android.os.Handler
import java.util.concurrent.Executor

class PostingExecutor(private val kind: Int, private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
