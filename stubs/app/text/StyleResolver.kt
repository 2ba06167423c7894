// Stand-in (made-up name): Compose's Android typeface style for a font weight and style
// (weight 600 and above is bold; style 1 is italic).
package app.text

import android.graphics.Typeface
import app.font.ErrorColors

object StyleResolver {
    @JvmStatic
    fun resolveStyle(base: ErrorColors?, item: Int): Int {
        val bold = (base?.weight ?: 400) >= 600
        val italic = item == 1
        return if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL
    }
}
