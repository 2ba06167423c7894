// Stand-in: the settings fetch's request step (made-up name; RequestHelper.requestWithConfig uses
// kind 25, requestWithAltConfig kind 24): sends a GET to the config's URL with its query
// parameters and answers the body.
package app.transform

import app.request.RequestConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class RequestTransform(@JvmField val kind: Int) : (RequestConfig) -> Any? {
    override fun invoke(config: RequestConfig): Any? {
        val query = config.queryParams.joinToString("&") {
            URLEncoder.encode(it.first as String, "UTF-8") + "=" + URLEncoder.encode(it.second as String, "UTF-8")
        }
        val url = if (query.isEmpty()) config.url else config.url + "?" + query
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP " + connection.responseCode)
            return connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }
}
