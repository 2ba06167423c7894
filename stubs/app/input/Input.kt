// Stand-ins for library-internal classes (a drag gesture's handler, a text field's decoration and
// its views, made-up names); only the members LambdaDispatcher2 (kinds 12-14) names.
package app.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import app.text.TextFieldModel

interface DragHandler {
    fun onDrag(delta: Offset)
}

interface InputDecoration {
    fun render(composer: Composer, changed: Int)
}

object InputViews {
    @JvmStatic
    fun render(model: TextFieldModel, composer: Composer, changed: Int) = model.Content(composer, changed)
}
