// Another name of the REST client's error listener (app.errors.RequestErrorHandler).
package wrappers

typealias ErrorListenerWrapper = app.errors.RequestErrorHandler
