package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.dialogs.InfoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.io.Closeable

/**
 * A live connection's view model as FunctionDispatcher id 0 closes it: its coroutine scope is
 * cancelled, stop() runs, then the connection's channel and (open) session are closed.
 */
open class ConnectionViewModel(val coroutineScope: CoroutineScope, val connectionManager: LiveConnection) {
    /** Stops what the view model runs (nothing beyond its scope here). */
    open fun stop() {
    }
}

/** A connection: its message channel and the session, null once closed or never opened. */
class LiveConnection(val channel: Channel<Any?>, var session: Closeable?)

/** The reentry request step of the second reentry dialog (FunctionDispatcher id 8). */
fun InfoDialog.startReentry() {
    FunctionDispatcher(0, this, InfoDialog::class.java, "startReentry", "startReentry()V", 0, 8).invoke()
}

/** The dialog's buttons (every Button in its view), disabled while the reentry request runs. */
val InfoDialog.buttons: List<View>
    get() {
        val found = ArrayList<View>()
        fun collect(view: View?) {
            if (view is Button) found.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(view)
        return found
    }
