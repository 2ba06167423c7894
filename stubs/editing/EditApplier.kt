// Stand-in for a library-internal class of Compose foundation's text input (the session that applies
// one edit command), under the made-up name app.ui.dispatch.DispatchLambda kind 20 names.
package editing

fun interface EditApplier {
    fun execute(command: androidx.compose.ui.text.input.EditCommand)
}
