// Stand-in for coil-gif's MovieDrawable (coil-gif is not in the build): draws an android.graphics.Movie,
// scaled to its bounds, with the state MultiTask's GIF decode sets. Only the members it names.
package gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import coil.size.Scale
import image.transform.Transformations
import util.AnimationCallbacks

class AnimatedDrawable(val movie: Movie, val config: Bitmap.Config, val scale: Scale) : Drawable() {
    var repeatCount = -1
    val callbacks: MutableList<AnimationCallbacks> = ArrayList()
    var transformationResult: Transformations = Transformations.UNCHANGED
    var transformationPicture: Picture? = null
    var isTransformed = false
    private val start = SystemClock.uptimeMillis()

    override fun draw(canvas: Canvas) {
        val duration = movie.duration()
        movie.setTime(if (duration > 0) ((SystemClock.uptimeMillis() - start) % duration).toInt() else 0)
        val b = bounds
        canvas.save()
        if (movie.width() > 0 && movie.height() > 0 && !b.isEmpty) {
            val sx = b.width().toFloat() / movie.width()
            val sy = b.height().toFloat() / movie.height()
            val s = if (scale == Scale.FIT) minOf(sx, sy) else maxOf(sx, sy)
            canvas.translate(b.left.toFloat(), b.top.toFloat())
            canvas.scale(s, s)
        }
        movie.draw(canvas, 0f, 0f)
        transformationPicture?.let { canvas.drawPicture(it) }
        canvas.restore()
    }

    /**
     * Ignores the alpha, unlike coil-gif's MovieDrawable, which requires a value from 0 to 255 and
     * applies it to its paint.
     */
    override fun setAlpha(alpha: Int) {}

    /**
     * Ignores the filter, whereas MovieDrawable sets it on its paint.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int =
        if (movie.isOpaque && transformationResult != Transformations.TRANSLUCENT) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = movie.width()

    override fun getIntrinsicHeight(): Int = movie.height()
}
