// Another name of the REST client's error listener (app.errors.RequestErrorHandler).
package errorhandling

typealias RequestErrorHandler = app.errors.RequestErrorHandler
