// Other names of the REST client's error pieces (one class each).
package app.errors

typealias ErrorCallbackBase = app.network.ErrorCallbackBase
