// Stand-in: the session-replay SDK's entry point (initialize) under the made-up name replay.ResultUtils.
// The session-replay library is not served: nothing is recorded or sent; the started session's
// values are kept for the app to read.
package replay

import android.content.Context
import session.replay.models.ReplayConfig

object ResultUtils {
    /** The session started by [initialize]: project token, distinct user id and configuration. */
    class Session(val context: Context, val token: String, val distinctId: String, val config: ReplayConfig)

    @JvmStatic
    var session: Session? = null
        private set

    @JvmStatic
    fun initialize(context: Context, token: String, distinctId: String, config: ReplayConfig) {
        session = Session(context, token, distinctId, config)
    }
}
