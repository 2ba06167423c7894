// Another name of the REST client's error listener (app.errors.RequestErrorHandler).
package errors

typealias RequestErrorHandler = app.errors.RequestErrorHandler
