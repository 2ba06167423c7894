// Stand-in (made-up name): reads a response body with its handler.
package io.prilazo.lib.rest

import io.prilazo.lib.http.HttpCore
import io.prilazo.lib.types.ErrorInfo

object MessageEditsMixin {
    @JvmStatic
    fun c(handler: HttpCore.BodyHandler<*>, response: HttpCore.Response, info: ErrorInfo?): Any? =
        handler.handleResponseBody(null, response.body)
}
