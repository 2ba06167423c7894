// j3: Compose text input under made-up names (see the shared names notes).
package j3

typealias x_2 = androidx.compose.ui.text.input.TextFieldValue
typealias y_2 = androidx.compose.ui.text.input.TextInputService
typealias j_2 = androidx.compose.ui.text.input.ImeOptions
typealias q_2 = androidx.compose.ui.text.input.OffsetMapping
