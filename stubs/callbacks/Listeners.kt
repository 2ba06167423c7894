// Stand-in (made-up name): a task's failure callback (Play services tasks).
package callbacks

interface FailureListener {
    fun onFailure(e: Throwable?)
}
