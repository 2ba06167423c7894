// Made-up name of the Volley-copy request base (Request).
package http

typealias Request = app.requests.NetworkRequest2
