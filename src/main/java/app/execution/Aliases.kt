// Another name of the base of the REST error callbacks (app.network.ErrorCallbackBase).
package app.execution

typealias ExecutionOptions = app.network.ErrorCallbackBase
