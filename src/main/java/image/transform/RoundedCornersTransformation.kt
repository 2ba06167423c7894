/*
 * Makes a new bitmap: the input is scaled and centred through a BitmapShader, then drawn only
 * inside a rounded rectangle that has its own radius per corner. The output size is the input size
 * for Size.ORIGINAL, the requested pixels when both dimensions are Pixels, or else the input size
 * multiplied by a factor from h5_2.g. cacheKey, equals and hashCode depend only on the four radii,
 * so instances with equal radii are interchangeable.
 */
package image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import aq.MathUtils
import com.google.android.gms.internal.measurement.h5_2
import belviren.Pixels
import belviren.Scale
import belviren.Size

/**
 * Rounds each corner of the image with its own radius, scaling the image so that it fills the output.
 */
class RoundedCornersTransformation(
        val topLeftRadius: Float,
        val topRightRadius: Float,
        val bottomLeftRadius: Float,
        val bottomRightRadius: Float,
) : Transformation {
    init {
        // A negative radius throws IllegalArgumentException when the object is built; 0 gives a
        // square corner.
        require(topLeftRadius >= 0 && topRightRadius >= 0 && bottomLeftRadius >= 0 && bottomRightRadius >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * For radii 8, 8, 0, 0 the key is
     * "image.transform.RoundedCornersTransformation-8.0,8.0,0.0,0.0".
     */
    override val cacheKey: String =
            "${RoundedCornersTransformation::class.java.name}-$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    /**
     * Combines the same four radii that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is RoundedCornersTransformation &&
                topLeftRadius == other.topLeftRadius &&
                topRightRadius == other.topRightRadius &&
                bottomLeftRadius == other.bottomLeftRadius &&
                bottomRightRadius == other.bottomRightRadius
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        val (outputWidth, outputHeight) = if (size == Size.ORIGINAL) {
            input.width to input.height
        } else {
            val dstWidth = size.width
            val dstHeight = size.height
            if (dstWidth is Pixels && dstHeight is Pixels) {
                dstWidth.px to dstHeight.px
            } else {
                // Only one dimension is known: scale the input so that it fills it
                val multiplier = h5_2.g(
                        input.width,
                        input.height,
                        if (dstWidth is Pixels) dstWidth.px else Int.MIN_VALUE,
                        if (dstHeight is Pixels) dstHeight.px else Int.MIN_VALUE,
                        Scale.FILL
                )
                // The same multiplier is applied to both input dimensions, so the output keeps the
                // input's aspect ratio.
                MathUtils.roundToInt(input.width * multiplier) to MathUtils.roundToInt(multiplier * input.height)
            }
        }

        // A bitmap with no config falls back to ARGB_8888.
        val output = Bitmap.createBitmap(outputWidth, outputHeight, input.config ?: Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        // Clearing to transparent leaves everything outside the rounded path see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val scale = h5_2.g(input.width, input.height, outputWidth, outputHeight, Scale.FILL).toFloat()
        // With scale 1, a 200x100 input in a 100x100 output gives left -50 and top 0, so the image
        // is centred and its overflow cropped.
        val left = (outputWidth - input.width * scale) / 2
        val top = (outputHeight - input.height * scale) / 2
        // preScale applies before the translation, so each point maps to point × scale + (left,
        // top).
        val matrix = Matrix().apply {
            setTranslate(left, top)
            preScale(scale, scale)
        }

        // CLAMP repeats the edge pixels wherever the scaled image does not cover the output.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // addRoundRect takes an x,y pair per corner in clockwise order, top-left, top-right,
        // bottom-right, bottom-left, which is why bottom-right comes before bottom-left.
        val radii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
        )

        // The rect covers the whole output, so only the corners are cut away.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        canvas.drawPath(path, paint)

        return output
    }
}
