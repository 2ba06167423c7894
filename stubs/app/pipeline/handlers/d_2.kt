// Stand-in for a library-internal callback under the made-up name app.pipeline.handlers.d_2
// (ActionHandler kind 0 runs its a(null)); only the member the hub names.
package app.pipeline.handlers

class d_2(private val action: (Any?) -> Any?) {
    fun a(argument: Any?): Any? = action(argument)
}
