// Stand-in for a library-internal class of Compose foundation (the text field's selection manager as
// a pointer handler) under the made-up name app.ui.dispatch.DispatchLambda kind 25 names; only the
// members the hub names.
package adapters

import androidx.compose.ui.text.input.TextFieldValue

interface EventAdapter {
    val state: Any?

    /** Moves the selection of [value] to the packed [position]; returns the new selection. */
    fun updateSelection(value: TextFieldValue, position: Long, isStartOfSelection: Boolean, adjustment: Any): Any?
}
