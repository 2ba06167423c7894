// Made-up name of the Volley-copy request base (Request) as the delivery sees it.
package app.requests

typealias QueuedRequest = NetworkRequest2
