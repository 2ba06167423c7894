// Stand-in: Play services' remote call (made-up name): runs against the client and completes the task.
package app.remote

interface ClientCall {
    fun accept(client: Any?, taskSource: Any?)
}
