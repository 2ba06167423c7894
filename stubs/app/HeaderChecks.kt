// Stand-in: OkHttp's header name and value checks under the names app.checkHeaderName /
// app.checkHeaderValue (OkHttp keeps them private; its Headers.Builder.add runs both and throws
// IllegalArgumentException on a bad name or value, as these do).
@file:JvmName("HeaderChecks")

package app

import okhttp3.Headers

fun checkHeaderName(name: String) {
    Headers.Builder().add(name, "")
}

fun checkHeaderValue(value: String, name: String) {
    Headers.Builder().add(name, value)
}
