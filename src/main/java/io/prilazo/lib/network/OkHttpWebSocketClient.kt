/*
 * Adapts OkHttp's WebSocket to the library's WebSocketClient: connect opens the socket with a
 * handler that forwards OkHttp callbacks to the listener, and send and close delegate to that
 * socket. connect must run first, because the socket is lateinit. Binary data goes out as a
 * ByteArray and comes in as a ByteBuffer.
 */
package io.prilazo.lib.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import java.nio.ByteBuffer

open class OkHttpWebSocketClient(
    private val connection: OkHttpClient,
    private val request: Request,
    private val listener: WebSocketListener
) : WebSocketClient {

    /**
     * Set only by connect; any earlier use throws UninitializedPropertyAccessException.
     */
    private lateinit var webSocket: WebSocket

    override fun cancel(code: Int, reason: String?) {
        // cancel drops the connection without a close handshake, so the listener is notified here
        // with the caller's code and reason.
        webSocket.cancel()
        listener.onClose(code, reason)
    }

    override fun close() {
        // 1000 is the WebSocket normal-closure code.
        webSocket.close(1000, "Close")
    }

    override fun connect() {
        webSocket = connection.newWebSocket(request, WebSocketHandler(listener))
    }

    override fun send(bs: ByteArray) {
        webSocket.send(ByteString.of(*bs))
    }

    override fun close(code: Int, reason: String?) {
        webSocket.close(code, reason)
    }

    override fun send(text: String) {
        webSocket.send(text)
    }

    open class WebSocketHandler internal constructor(private val listener: WebSocketListener) : okhttp3.WebSocketListener() {
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            listener.onClose(code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            listener.onError(t)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listener.onMessage(text)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            listener.onOpen()
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            listener.onMessage(ByteBuffer.wrap(bytes.toByteArray()))
        }
    }
}
