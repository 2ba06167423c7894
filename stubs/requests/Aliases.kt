// Made-up name of the Volley-copy request base (Request).
package requests

typealias NetworkRequest2 = app.requests.NetworkRequest2
