// Made-up name of the Volley-copy request base (Request).
package app.http

typealias NetworkRequest2 = app.requests.NetworkRequest2
