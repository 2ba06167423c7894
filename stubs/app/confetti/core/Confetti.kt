// Stand-in for the confetti library (not in the build; a small working replacement): a manager
// emits particles from a source line into a view over the container, moves them on each animator
// frame and recycles those whose time is up. Only the members the goal celebration
// (app.effects.ActionCoroutine kind 11) names.
package app.confetti.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import app.confetti.particles.Particle
import java.util.Random

object ConfettiPaint {
    @JvmField
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
}

/** Where particles start: a random point on the horizontal line from x0 to x1 at y. */
class LineSource(val x0: Int, val x1: Int, val y: Int) {
    fun pointX(random: Random): Float = x0 + random.nextFloat() * (x1 - x0)

    fun pointY(): Float = y.toFloat()
}

/** Makes particles from a fixed set of bitmaps, picked at random. */
class BitmapGenerator {
    var bitmaps: List<Bitmap> = emptyList()
    var count = 0

    fun generate(random: Random): Particle = Particle(bitmaps[random.nextInt(count.coerceAtMost(bitmaps.size))])
}

class ConfettiView(context: Context) : View(context) {
    var terminated = false
    var particles: List<Particle> = emptyList()

    override fun onDraw(canvas: Canvas) {
        if (terminated) return
        for (particle in particles) particle.draw(canvas, ConfettiPaint.paint)
    }
}

class ConfettiManager(
    val context: Context,
    val generator: BitmapGenerator,
    val source: LineSource,
    val container: ViewGroup,
) {
    private val random = Random()
    val confettiView = ConfettiView(context)
    val activeParticles: MutableList<Particle> = ArrayList()
    val recycledParticles: MutableList<Particle> = ArrayList()
    var velocityX = 0f
    var velocityY = 0f
    var velocityYDeviation = 0f
    var initialVelocityY = 0f
    var initialRotation = 0
    var initialRotationDeviation = 0
    var rotationalAcceleration = 0f
    var rotationalAccelerationDeviation = 0f
    var targetRotationalVelocity = 0f
    var targetRotationalVelocityDeviation = 0f
    var ttl = 0L
    var emissionRate = 0f
    var emissionInterval = 0f
    var animator: ValueAnimator? = null
    var startTime = 0L
    private var emitted = 0

    private fun deviate(value: Float, deviation: Float) = value + deviation * (random.nextFloat() * 2f - 1f)

    /** Adds [count] particles started at [time] ms (at least one when the batch is the first). */
    fun addParticles(count: Int, time: Long) {
        val n = if (count == 0 && activeParticles.isEmpty()) 1 else count
        repeat(n) {
            val particle = generator.generate(random)
            particle.x = source.pointX(random)
            particle.y = source.pointY()
            particle.velocityX = velocityX
            particle.velocityY = deviate(initialVelocityY, velocityYDeviation)
            particle.rotation = deviate(initialRotation.toFloat(), initialRotationDeviation.toFloat())
            particle.rotationalAcceleration = deviate(rotationalAcceleration, rotationalAccelerationDeviation)
            particle.targetRotationalVelocity = deviate(targetRotationalVelocity, targetRotationalVelocityDeviation)
            particle.startTime = time
            particle.ttl = ttl
            activeParticles.add(particle)
        }
    }

    /** One animator frame at [time] ms: emits the particles due, moves all, recycles the finished. */
    fun onFrame(time: Long) {
        if (emissionInterval > 0f) {
            val due = (time / emissionInterval).toInt()
            if (due > emitted) {
                addParticles(((due - emitted) * emissionRate * emissionInterval).toInt().coerceAtLeast(1), time)
                emitted = due
            }
        }
        val iterator = activeParticles.iterator()
        while (iterator.hasNext()) {
            val particle = iterator.next()
            if (!particle.update(time)) {
                recycledParticles.add(particle)
                iterator.remove()
            }
        }
        confettiView.particles = activeParticles.toList()
        confettiView.invalidate()
    }
}

/** Drives the manager's frames from the animator's play time (kind 0). */
class ConfettiUpdateListener(private val kind: Int, private val manager: ConfettiManager) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        manager.onFrame(animation.currentPlayTime)
    }
}
