// Stand-in (made-up name) for the AndroidX collection map of values a scope read to the token of the
// read (app.ui.dispatch.DispatchLambda kind 21).
package collection

class ReadSet : HashMap<Any?, Int>()
