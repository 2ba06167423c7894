// Stand-in (made-up name): the realtime messaging library's HTTP core: a response, a body handler
// and a response handler (nothing in the app sends through it).
package io.prilazo.lib.http

import io.prilazo.lib.types.ErrorInfo

class HttpCore {
    class Response(@JvmField val statusCode: Int, @JvmField val body: ByteArray?)

    interface BodyHandler<T> {
        fun handleResponseBody(contentType: String?, body: ByteArray?): T
    }

    interface ResponseHandler<T> {
        fun handleResponse(response: Response, info: ErrorInfo): T
    }
}
