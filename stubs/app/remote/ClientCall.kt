// Stand-in (made-up name): a Play services remote call (client, task source).
package app.remote

interface ClientCall {
    fun accept(client: Any?, taskSource: Any?)
}
