// Stand-ins for library-internal classes of Compose foundation (the legacy text field's state and
// its input-session helpers, made-up names); only the members ChangeTrackingCollector (kind 1)
// names. The state owns its input session: x starts it, p ends it.
package i0

import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService

interface x0 {
    /** Whether the field has focus. */
    fun b(): Boolean
    fun startInputSession(service: TextInputService, value: Any?, imeOptions: ImeOptions, offsetMapping: Any?)
    fun endInputSession()
}

object u_2 {
    @JvmStatic
    fun x(service: TextInputService, state: x0, value: Any?, imeOptions: ImeOptions, offsetMapping: Any?) =
        state.startInputSession(service, value, imeOptions, offsetMapping)

    @JvmStatic
    fun p(state: x0) = state.endInputSession()
}
