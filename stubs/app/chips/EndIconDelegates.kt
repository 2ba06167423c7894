// Stand-in: the text field end-icon helpers of the Material components library (clear-text and
// password-toggle icons, the chip's icon animation) under the names ActionClickListener kinds 1-3
// use. The library keeps these internal; these hold the field and tell the owner of each change.
package app.chips

import android.widget.EditText

/** The clear-text icon of a text field: clearing empties [input] and then calls [onCleared]. */
class ClearableEditor(val input: EditText?, private val onCleared: Runnable? = null) {
    fun notifyCleared() {
        onCleared?.run()
    }
}

/** The show/hide-password icon: after the transformation is swapped, [onToggled] runs. */
class PasswordToggle(val passwordField: EditText?, private val onToggled: Runnable? = null) {
    fun notifyToggled() {
        onToggled?.run()
    }
}

/** The end icon's animation: reset puts the icon back to its start state. */
class ChipAnimator(private val reset: Runnable? = null) {
    fun resetAnimation() {
        reset?.run()
    }
}
