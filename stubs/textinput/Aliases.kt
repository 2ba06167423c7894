// Kotlin names for Compose ui-text's public edit commands as the decompiled text-input code names
// them (app.ui.dispatch.DispatchLambda kinds 5, 20, 25), and the `annotatedText` name it reads for
// their annotatedString.
package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

typealias EditOperation = androidx.compose.ui.text.input.EditCommand
typealias CommitTextEdit = CommitTextCommand
typealias SetComposingTextEdit = SetComposingTextCommand
typealias RegionEdit = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias DeleteEdit = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias CodePointDeleteEdit = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias SelectionEdit = androidx.compose.ui.text.input.SetSelectionCommand
typealias FinishComposingEdit = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias DeleteAllEdit = androidx.compose.ui.text.input.DeleteAllCommand

val CommitTextCommand.annotatedText: AnnotatedString get() = annotatedString
val SetComposingTextCommand.annotatedText: AnnotatedString get() = annotatedString
val TextFieldValue.annotatedText: AnnotatedString get() = annotatedString
