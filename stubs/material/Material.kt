// Stand-in holders: the Material3 functions the decompiled code calls material.* (ThemeAccess,
// TextFunctions, Buttons, ButtonColorDefaults), handing on to the real ones through
// compose.withComposer. Colours come packed (Color.value as a Long).
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.animation.togetherWith
import compose.withComposer

/** The theme's colours, read as packed colours. */
class ThemeColors(private val scheme: ColorScheme) {
    fun background(): Long = scheme.background.value.toLong()
}

/** The theme's text styles under the names the screens use. */
class ThemeTypography(typography: Typography) {
    val headline: TextStyle = typography.headlineMedium
    val body: TextStyle = typography.bodyLarge
}

class ThemeShapes(shapes: Shapes) {
    val medium: Shape = shapes.medium
}

object ThemeAccess {
    fun colors(composer: Composer): ThemeColors = ThemeColors(withComposer(composer) { MaterialTheme.colorScheme })
    fun typography(composer: Composer): ThemeTypography = ThemeTypography(withComposer(composer) { MaterialTheme.typography })
    fun shapes(composer: Composer): ThemeShapes = ThemeShapes(withComposer(composer) { MaterialTheme.shapes })
}

object TextFunctions {
    /** Text with the given style; the other arguments are the defaults (see defaults). */
    fun text(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
             textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?,
             style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        withComposer(composer) {
            // Only color and style reach Material3's Text here; fontSize, fontWeight,
            // letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
            // minLines and onTextLayout are dropped, whereas Material3's Text applies each of
            // them.
            Text(text, modifier, color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()), style = style)
        }
    }

    fun annotatedText(text: AnnotatedString, modifier: Modifier, color: Long, fontSize: Long, letterSpacing: Long, textDecoration: Any?,
                      lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?,
                      onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) {
            // As in text, only color and style are passed on; inlineContent, maxLines, overflow
            // and the other arguments are dropped, unlike Material3's Text, which uses them.
            Text(text, modifier, color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()), style = style)
        }
    }
}

object ButtonColorDefaults {
    fun buttonColors(container: Long, content: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors =
        withComposer(composer) { ButtonDefaults.buttonColors(containerColor = Color(container.toULong()), contentColor = Color(content.toULong())) }
}

object Buttons {
    /** OutlinedButton; bit 2 of defaults leaves it enabled. */
    fun outlinedButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors?, shape: Shape, border: BorderStroke?,
                       elevation: Any?, contentPadding: Any?, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) {
            // colors, elevation and contentPadding are dropped, so OutlinedButton falls back to
            // its own defaults for them.
            OutlinedButton(onClick, modifier, enabled = defaults and 4 != 0 || enabled, shape = shape, border = border, content = content)
        }
    }

    fun filledButton(onClick: () -> Unit, modifier: Modifier, shape: Shape, border: BorderStroke?, colors: ButtonColors, elevation: Any?,
                     content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) {
            // elevation is dropped here, so Button uses its default elevation instead of the one
            // passed.
            Button(onClick, modifier, shape = shape, colors = colors, border = border, content = content)
        }
    }
}

/** The theme's text styles under the auth screens' name. */
object Theme {
    fun typography(composer: Composer): ThemeTypography = ThemeAccess.typography(composer)
}

/** Text as the auth screens call it: a null style is the default, textAlign is honoured. */
object Texts {
    fun Text(text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textDecoration: Any?,
             textAlign: androidx.compose.ui.text.style.TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
             minLines: Int, onTextLayout: Any?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) {
        withComposer(composer) {
            Text(text, modifier, color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
                textAlign = textAlign, style = style ?: androidx.compose.material3.LocalTextStyle.current)
        }
    }
}

/** AnimatedContent's transitionSpec: the enter transition together with the exit transition. */
class TransitionSpecLambda(
    @JvmField val kind: Int,
    @JvmField val enter: androidx.compose.animation.EnterTransition,
    @JvmField val exit: androidx.compose.animation.ExitTransition,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = enter.togetherWith(exit)
}
