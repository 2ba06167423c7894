/*
 * Scales a pager page's graphics layer equally on both axes from how far the page sits from the
 * current pager position.
 */
package app.callbacks2

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.google.android.gms.internal.play_billing.v1_2

class GraphicsLayerScale(private val page: Int, private val pagePosition: Float) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        // The third argument is 1 at distance 0 and 0.5 at distance 0.5. It is not clamped, so it
        // goes negative past distance 1.
        val scale = v1_2.A(0.7f, 1f, 1f - Math.abs(page - pagePosition))
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
