// Stand-ins: a state-change listener and the payload of an RPC request.
package state

interface StateListener {
    fun onStateChanged(newState: Int)
}

/** The body of an RPC request: its method and parameters. */
data class RequestPayload(val method: String, val params: Map<String, Any?>)
