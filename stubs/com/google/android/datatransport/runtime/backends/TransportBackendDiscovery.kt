// Stand-in: the data transport library's discovery service (its manifest metadata names the
// backends); not declared in this app's manifest, so the registry finds none.
package com.google.android.datatransport.runtime.backends

open class TransportBackendDiscovery : android.app.Service() {
    override fun onBind(intent: android.content.Intent?): android.os.IBinder? = null
}
