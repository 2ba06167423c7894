// Stand-in for the decompiled avatar-outline draw block: fills the outline in the filter's colour.
package drawing

import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.dispatch.o_2

class OutlineDrawBlock(
    private val radius: Float,
    private val outline: Outline,
    private val colorFilter: o_2,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawOutline(outline, colorFilter.color)
    }
}
