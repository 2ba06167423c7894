// Stand-in name: app.network.Headers is OkHttp's Headers. OkHttp's constructor from the
// alternating names and values is private; Headers(namesAndValues) hands on to headersOf, which
// builds the same Headers.
package app.network

typealias Headers = okhttp3.Headers

fun Headers(namesAndValues: Array<out String>): okhttp3.Headers = okhttp3.Headers.headersOf(*namesAndValues)
