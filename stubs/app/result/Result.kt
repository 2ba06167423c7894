// Made-up names: AndroidX's activity result, and the callback told of it (onResult).
package app.result

typealias ResultData = androidx.activity.result.ActivityResult

interface ResultCallback {
    fun onResult(initResult: Any?)
}
