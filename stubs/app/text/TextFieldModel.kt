// Stand-in (made-up name): a text field that draws itself (LambdaDispatcher2 kind 12, through
// app.input.InputViews).
package app.text

import androidx.compose.runtime.Composer

interface TextFieldModel {
    fun Content(composer: Composer, changed: Int)
}
