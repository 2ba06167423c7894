package app.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.logging.ReferrerLog
import app.ops.SessionHelper

/**
 * The install-referrer client's connection to the Play Store's referrer service: once bound, the
 * client holds the service and is connected (state 2), and the helper hears that the setup
 * finished (0, OK); a lost connection leaves the client disconnected (state 0).
 */
class Cancellable(private val client: of.m_2, private val helper: SessionHelper) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        ReferrerLog.verbose("Install Referrer service connected.")
        client.service = binder
        client.state = 2
        helper.onSetupFinished(0)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        ReferrerLog.warn("Install Referrer service disconnected.")
        client.service = null
        client.state = 0
    }
}
