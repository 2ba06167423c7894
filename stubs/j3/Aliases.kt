// j3: Compose text input under made-up names (see the shared names notes).
package j3

typealias x_2 = androidx.compose.ui.text.input.TextFieldValue
typealias q_2 = androidx.compose.ui.text.input.OffsetMapping
