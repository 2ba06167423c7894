/*
 * Implements HttpEngine on OkHttp: each call builds a client with that request's timeouts,
 * converts the request and wraps the not-yet-executed call.
 */
package io.prilazo.lib.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

open class OkHttpEngine(
    private val client: OkHttpClient,
    private val config: HttpEngineConfig,
) : HttpEngine {

    override fun call(request: HttpRequest): HttpCall {
        // newBuilder shares the base client's pool and dispatcher but leaves the base client's own
        // timeouts unchanged.
        val okClient = client.newBuilder().apply {
            connectTimeout(request.httpOpenTimeout.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(request.httpReadTimeout.toLong(), TimeUnit.MILLISECONDS)
        }.build()
        val call = okClient.newCall(OkHttpUtils.toOkhttpRequest(request))
        return OkHttpCall(call)
    }

    override fun isUsingProxy(): Boolean {
        return config.proxy != null
    }
}
