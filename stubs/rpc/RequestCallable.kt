// Stand-in: posts an RPC request to uri (kind 4: JSON body) and answers the response text.
package rpc

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * POSTs the request's method and params as one JSON object to uri, returning the response body as
 * text.
 */
class RequestCallable(private val kind: Int, private val context: Context, private val uri: String, private val request: state.RequestPayload) : Callable<String> {
    override fun call(): String {
        val connection = URL(uri).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            val body = JSONObject().put("method", request.method).put("params", JSONObject(request.params))
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
