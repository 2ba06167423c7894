// Compose UI semantics under made-up names: x_2 (a merged facade,
// holder): e(text, receiver) = contentDescription = text (app.ui.SwitchLambda2 kind 14).
package b3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object x_2 {
    @JvmStatic
    fun e(text: String, receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = text
    }
}
