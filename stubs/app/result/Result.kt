// Stand-ins (made-up names): an activity result and its callback.
package app.result

class ResultData(@JvmField val resultCode: Int, @JvmField val data: android.content.Intent?)

interface ResultCallback {
    fun onResult(initResult: Any?)
}
