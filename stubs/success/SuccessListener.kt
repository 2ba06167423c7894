// Stand-in (made-up name): a task's success callback (Play services tasks).
package success

interface SuccessListener {
    fun onSuccess(result: Any?)
}
