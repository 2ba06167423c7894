// Stand-ins (made-up names): a Play services client and its bound service proxy.
package app.clients

import android.os.IBinder

class ServiceStub(remote: IBinder, descriptor: String) : com.google.android.gms.internal.measurement.x_2(remote, descriptor)

class ClientImpl(private val service: Any?) {
    fun getService(): Any? = service
}
