// Stand-in for library-internal classes of Compose foundation's text selection (the text a handle
// belongs to, the handle semantics key, the field's selection state, the selection adjustment)
// under the made-up names app.ui.dispatch.DispatchLambda kinds 0 and 25 name; only the members the
// hub names.
package selection

import androidx.compose.ui.text.input.TextFieldValue

typealias HandleKeys = SelectionKeys

/** The text field a cursor handle belongs to: [text] gives the handle's packed position. */
fun interface TextSource {
    fun text(): Long
}

/** The laid-out text of a field. */
fun interface LayoutHolder {
    fun layoutResult(): Any?
}

/** A text field's selection state: enabled, its value and its layout. */
interface SelectionState {
    fun isEnabled(): Boolean
    fun value(): TextFieldValue
    val layoutState: LayoutHolder?
}

/** How a selection is adjusted (Compose's SelectionAdjustment). */
object Adjustments {
    @JvmField
    val defaultMode: Any = "None"
}
