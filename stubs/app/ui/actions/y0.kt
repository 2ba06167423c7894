// Stand-in holder: Material 3's Icon under the made-up facade name app.ui.actions.y0 (names.md R2).
// a(painter, contentDescription, modifier, tint, composer, changed, defaults) = Icon(painter,
// contentDescription, modifier, tint) with the tint as a packed colour value. Parts add the members
// they call.
package app.ui.actions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import compose.withComposer

object y0 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        withComposer(composer) { Icon(painter, contentDescription, modifier, Color(tint.toULong())) }
    }
}
