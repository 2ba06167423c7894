package listeners

/** The trainer login's answer: GsonRequest hands the response body on. */
interface LoginResultListener {
    fun onLoginResult(o: Any?)
}
