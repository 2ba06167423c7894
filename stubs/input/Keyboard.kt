// Compose's KeyboardOptions and KeyboardActions as the decompiled code builds them: the keyboard
// type and IME action by their int values, and one action lambda per IME action.
package input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

private fun keyboardTypeOf(value: Int): KeyboardType = when (value) {
    1 -> KeyboardType.Text
    2 -> KeyboardType.Ascii
    3 -> KeyboardType.Number
    4 -> KeyboardType.Phone
    5 -> KeyboardType.Uri
    6 -> KeyboardType.Email
    7 -> KeyboardType.Password
    8 -> KeyboardType.NumberPassword
    9 -> KeyboardType.Decimal
    else -> KeyboardType.Unspecified
}

private fun imeActionOf(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Default
}

/** KeyboardOptions(keyboardType, imeAction); the other options keep their defaults. */
fun KeyboardOptions(keyboardType: Int, imeAction: Int, defaults: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = keyboardTypeOf(keyboardType), imeAction = imeActionOf(imeAction))

/** KeyboardActions(onDone, onGo, onNext, onPrevious, onSearch, onSend); each gets the action scope. */
fun KeyboardActions(
    onDone: (Any?) -> Any?, onGo: (Any?) -> Any?, onNext: (Any?) -> Any?,
    onPrevious: (Any?) -> Any?, onSearch: (Any?) -> Any?, onSend: (Any?) -> Any?,
): KeyboardActions = KeyboardActions(
    onDone = { onDone(this) }, onGo = { onGo(this) }, onNext = { onNext(this) },
    onPrevious = { onPrevious(this) }, onSearch = { onSearch(this) }, onSend = { onSend(this) },
)
