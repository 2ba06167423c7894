// Material3 text under made-up names (static holders, names.md R2): app.ui.actions.e1_2.d(composer)
// the theme's typography, h4_2.b(...) Text (material.TextFunctions). Parts add the members they call.
package app.ui.actions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import compose.withComposer

object e1_2 {
    @JvmStatic
    fun d(composer: Composer): Typography = withComposer(composer) { MaterialTheme.typography }
}

object h4_2 {
    /** Text(text, modifier, ..., style); a null modifier is the empty one. */
    @JvmStatic
    fun b(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
          textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
          style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        material.TextFunctions.text(text, modifier ?: Modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
