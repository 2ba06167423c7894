// Stand-in for the Intercom SDK's (not served) rounded-corner transformation of animated images:
// clips each frame's canvas to a rounded rectangle of the given corner radius.
package io.intercom.android.sdk.utilities.coil

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import image.transform.Transformations

class RoundedCornersAnimatedTransformation(val radius: Float) {
    fun transform(canvas: Canvas): Transformations {
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        return Transformations.TRANSLUCENT
    }
}
