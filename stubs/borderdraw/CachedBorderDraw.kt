// Stand-in for a library-internal draw lambda of Compose foundation's border modifier (draws the
// cached border bitmap at the path's top left), under the made-up name app.ui.dispatch.DispatchLambda
// kind 22 names.
package borderdraw

import androidx.compose.ui.geometry.Rect
import drawscope.DrawArea
import graphics.BitmapImage
import graphics.TintFilter
import kotlin.jvm.internal.Ref

class CachedBorderDraw(
    @JvmField val bounds: Rect,
    @JvmField val bitmap: Ref.ObjectRef<BitmapImage>,
    @JvmField val size: Long,
    @JvmField val filter: TintFilter?,
) : (DrawArea) -> Unit {
    override fun invoke(area: DrawArea) {
        val image = bitmap.element ?: return
        val paint = android.graphics.Paint()
        if (filter != null) {
            val c = androidx.compose.ui.graphics.Color(filter.color.toULong())
            paint.colorFilter = android.graphics.PorterDuffColorFilter(
                android.graphics.Color.argb(c.alpha, c.red, c.green, c.blue), android.graphics.PorterDuff.Mode.SRC_IN
            )
        }
        area.drawingContext().canvas().nativeCanvas.drawBitmap(image.bitmap, bounds.left, bounds.top, paint)
    }
}
