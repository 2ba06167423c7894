// Stand-in: Play services' task completion source (made-up name).
package app.completion

class CompletionSource {
    @JvmField var result: Any? = null
    @JvmField var complete = false

    fun setResult(value: Any?) {
        result = value
        complete = true
    }
}
