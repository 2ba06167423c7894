// Compose graphics under made-up holder names (app.ui.SwitchLambda2 kind 15): n_2.a() = Path(),
// h0_2.j(path, outline) = Path.addOutline.
package a2

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline

object n_2 {
    @JvmStatic
    fun a(): Path = Path()
}

object h0_2 {
    @JvmStatic
    fun j(path: Path, outline: Outline) = path.addOutline(outline)
}
