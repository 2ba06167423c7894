// Stand-in for Play in-app review (not served by Maven Central) under the made-up names that
// AppTaskHandler's review kind uses; nothing outside constructs that kind. Members as called.
package gi

import android.app.PendingIntent
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/** The review manager. */
open class g_2

/** What a review flow needs to be shown. */
abstract class b_2

/** x the confirmation intent; y true when the flow was already shown (nothing to launch). */
class c_2(@JvmField val x: PendingIntent?, @JvmField val y: Boolean) : b_2()

/** Completes source when the review screen reports back. */
class d_2(handler: Handler, @JvmField val source: tg.i_2) : ResultReceiver(handler) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        source.c(null)
    }
}
