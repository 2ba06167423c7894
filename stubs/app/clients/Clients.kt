// Stand-ins: Play services' client and its binder service stub (made-up names).
package app.clients

import android.os.IBinder

interface ClientImpl {
    fun getService(): Any
}

/** The remote service's binder proxy: e is the binder, f the interface token. */
open class ServiceStub(remote: IBinder, @JvmField val f: String) :
    com.google.android.gms.internal.measurement.x_2(remote, f)
