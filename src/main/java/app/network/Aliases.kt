// Other names of the REST client's error listener.
package app.network

typealias RequestErrorHandler = app.errors.RequestErrorHandler
