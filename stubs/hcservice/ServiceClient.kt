// Stand-in: the client of the Health Connect platform service. There is no such service on this
// machine: every call fails with RemoteException (the app's own Health Connect store is the
// stand-in in stubs/androidx/health/connect).
package hcservice

import android.content.Context
import android.os.RemoteException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

class ServiceClient(@JvmField val context: Context, @JvmField val binding: binding.ServiceBinding) {
    fun execute(minVersion: Int, call: misc.ServiceCall): Future<Any?> {
        val future = CompletableFuture<Any?>()
        future.completeExceptionally(RemoteException("Health Connect service " + binding.packageName + " is not available"))
        return future
    }
}
