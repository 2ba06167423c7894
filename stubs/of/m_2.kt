// Stand-in: Play's install-referrer client (InstallReferrerClientImpl) under a made-up name: its
// state (x: 0 disconnected, 1 connecting, 2 connected, 3 closed), application context (y), the
// bound referrer service and the connection. There is no Play Store on this machine, so the
// service never binds and a() (getInstallReferrer) fails like the real client does unconnected.
package of

import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import n2.w_2

class m_2 {
    @JvmField var x: Int = 0
    @JvmField var y: Context? = null

    var state: Int
        get() = x
        set(value) { x = value }

    val context: Context? get() = y

    var service: IBinder? = null
    var connection: ServiceConnection? = null

    /** The install referrer's details; only a connected client has them. */
    fun a(): w_2 {
        check(x == 2 && service != null) { "Service not connected. Please start a connection before using the service." }
        throw IllegalStateException("The install referrer service is not available here.")
    }
}
