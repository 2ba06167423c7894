// Stand-ins (made-up names): a provider (get) and a shutdown hook, implemented by
// app.support.AppServiceAdapter.
package app.service

interface ServiceProvider {
    fun get(): Any
}

interface ShutdownCallback {
    fun shutdown()
}
