// Stand-ins for library-internal classes of Compose UI graphics that app.draw.DrawScope names under
// made-up names (its Android paint wrapper, the paint factory, a brush applied to a paint); only the
// members it names. Enum-like values are the ordinals Compose gives them (BlendMode 3 = SrcOver,
// StrokeCap/StrokeJoin 0 = Butt/Miter, FilterQuality 1 = Low, style 1 = Stroke).
package app.dispatch

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/** Compose's Android paint: a real Compose Paint, with its enums as Compose's ordinals. */
class PaintFrame(val paint: Paint = Paint()) {
    val internalPaint: android.graphics.Paint get() = paint.asFrameworkPaint()
    val colorFilter: ColorFilter? get() = paint.colorFilter
    val blendMode: Int get() = BLEND_MODES.indexOf(paint.blendMode)
    val pathEffect: PathEffect? get() = paint.pathEffect

    fun setStyle(style: Int) {
        paint.style = if (style == 1) PaintingStyle.Stroke else PaintingStyle.Fill
    }

    fun setAlpha(alpha: Float) {
        paint.alpha = alpha
    }

    fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }

    fun setBlendMode(mode: Int) {
        paint.blendMode = BLEND_MODES[mode]
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }

    fun getStrokeCap(): Int = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square).indexOf(paint.strokeCap)

    fun setStrokeCap(cap: Int) {
        paint.strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap]
    }

    fun getStrokeJoin(): Int = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel).indexOf(paint.strokeJoin)

    fun setStrokeJoin(join: Int) {
        paint.strokeJoin = listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join]
    }

    fun setPathEffect(effect: PathEffect?) {
        paint.pathEffect = effect
    }

    fun setFilterQuality(quality: Int) {
        paint.filterQuality = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[quality]
    }

    private companion object {
        val BLEND_MODES = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver,
            BlendMode.SrcIn, BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop,
            BlendMode.DstAtop, BlendMode.Xor, BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen,
            BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten, BlendMode.ColorDodge,
            BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation,
            BlendMode.Color, BlendMode.Luminosity,
        )
    }
}

/** Compose's Paint() factory. */
object PaintFactory {
    @JvmStatic
    fun createPaint(): PaintFrame = PaintFrame()
}

/** A brush that draws into a paint at a packed size (Compose's Brush.applyTo). */
class ImageSource(val brush: Brush) {
    fun apply(alpha: Float, size: Long, frame: PaintFrame) {
        brush.applyTo(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())), frame.paint, alpha)
    }
}
