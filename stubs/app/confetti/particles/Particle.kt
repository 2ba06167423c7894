// Stand-in for the confetti library's particle (the library is not in the build): a bitmap that
// moves with its velocity and spin, drawn until its time to live ends.
package app.confetti.particles

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class Particle(val bitmap: Bitmap) {
    var x = 0f
    var y = 0f
    var velocityX = 0f
    var velocityY = 0f
    var rotation = 0f
    var rotationalVelocity = 0f
    var rotationalAcceleration = 0f
    var targetRotationalVelocity = 0f
    var startTime = 0L
    var ttl = 0L
    private var currentX = 0f
    private var currentY = 0f
    private var currentRotation = 0f

    /** Moves the particle to [time] ms; false once its time to live is over. */
    fun update(time: Long): Boolean {
        val t = (time - startTime).toFloat()
        if (ttl >= 0 && t > ttl) return false
        currentX = x + velocityX * t
        currentY = y + velocityY * t
        val spin = (rotationalVelocity + rotationalAcceleration * t).coerceAtMost(targetRotationalVelocity.coerceAtLeast(rotationalVelocity))
        currentRotation = rotation + spin * t
        return true
    }

    fun draw(canvas: Canvas, paint: Paint) {
        canvas.save()
        canvas.rotate(currentRotation, currentX + bitmap.width / 2f, currentY + bitmap.height / 2f)
        canvas.drawBitmap(bitmap, currentX, currentY, paint)
        canvas.restore()
    }
}
