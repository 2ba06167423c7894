package apierrors

import app.requests.ResponseListener

/**
 * The answer listener of a request whose answer the app does not use (kind 2: the email consent,
 * which the device already stored before sending).
 */
class ErrorHandler(@JvmField val kind: Int) : ResponseListener {
    override fun onResponse(response: Any?) {}
}
