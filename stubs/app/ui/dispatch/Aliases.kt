// The made-up name app.ui.dispatch.DispatchLambda kind 0 gives the selection-handle kind
// (stubs/input/HandleType.kt).
package app.ui.dispatch

typealias Holder = input.HandleType
