// Stand-in: the Install Referrer library's client (not served) under the made-up name of.m_2. It holds
// its context, connection state (x: 0 disconnected, 1 connecting, 2 connected, 3 closed), the bound
// service and the connection; reading the referrer needs the Play Store's service, which this machine
// has not: a() then fails, and the caller treats that as unavailable.
package of

import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

class m_2 {
    @JvmField
    var x: Int = 0

    @JvmField
    var y: Context? = null

    var context: Context?
        get() = y
        set(value) { y = value }

    var state: Int
        get() = x
        set(value) { x = value }

    var service: IBinder? = null

    var connection: ServiceConnection? = null

    /** getInstallReferrer: the details the Play Store's service hands back. */
    fun a(): n2.w_2 {
        if (x != 2 || service == null) {
            throw IllegalStateException("Service not connected. Please start a connection before using the service.")
        }
        throw IllegalStateException("No install referrer service on this machine.")
    }
}
