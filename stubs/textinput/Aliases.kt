// The `annotatedText` name that the decompiled text-input code (app.ui.dispatch.DispatchLambda
// kinds 5, 20, 25) reads for the annotatedString of Compose ui-text's edit commands.
package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

val CommitTextCommand.annotatedText: AnnotatedString get() = annotatedString
val SetComposingTextCommand.annotatedText: AnnotatedString get() = annotatedString
val TextFieldValue.annotatedText: AnnotatedString get() = annotatedString
