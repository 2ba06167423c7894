// Made-up name of the Volley-copy raw answer (NetworkResponse).
package netresponse

typealias NetworkResponse = app.util5.RawResponse
