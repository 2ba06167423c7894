/*
 * Bundles two three-argument callbacks in one class, selected by the mode its constructor sets. In
 * mode 0 it multiplies the stored size by a factor that contentScale computes against the incoming
 * constraints, then passes the scaled bounds to measurable.L and hands the result's x and y to
 * scope.h0. In mode 1 it composes nothing, images or a video player, depending on the ContentType
 * argument. The shared fields are cast back on every call, so their types hold only for the mode
 * their constructor chose.
 */
package animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.exercise.ContentType
import app.exercise.ExerciseVideoIdentifier
import images.exif
import video.videoPlayer

class AnimatedLayoutLambda : Function3<Any?, Any?, Any?, Any?> {
  @JvmField val mode: Int
  @JvmField val densityOrContent: Any?
  @JvmField val scaleOrState: Any?
  @JvmField val size: Long

  constructor(density: r3.c_2, contentScale: r2.i_2, size: Long) {
    mode = 0
    this.densityOrContent = density
    this.scaleOrState = contentScale
    this.size = size
  }
  constructor(content: ExerciseVideoIdentifier, size: Long, state: MutableState) {
    mode = 1
    this.densityOrContent = content
    this.size = size
    this.scaleOrState = state
  }

  final override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
    if (mode == 0) {
      val density = densityOrContent as r3.c_2
      val contentScale = scaleOrState as r2.i_2
      val scope = p0 as r2.s0_2
      val measurable = p1 as r2.p0_2
      val constraints = p2 as r3.a_2
      val srcSize = com.bumptech.glide.f_2.c(density.c0(z1.e_2.e(size)), density.c0(z1.e_2.c(size)))
      // Packed scale factor: x in the high 32 bits, y in the low 32 bits
      val scaleFactor = contentScale.a(
        srcSize,
        com.bumptech.glide.f_2.c(r3.a_2.h(constraints.a).toFloat(), r3.a_2.g(constraints.a).toFloat())
      )
      val width = z1.e_2.e(srcSize)
      // Width is multiplied by the high half of the factor and height, below, by the low half, so
      // a factor of (2.0, 0.5) on a 100 by 80 source gives 200 and 40 before aq.a_2.z.
      val scaledWidth = aq.a_2.z(Float.fromBits((scaleFactor shr 32).toInt()) * width)
      val height = z1.e_2.c(srcSize)
      val place = measurable.L(
        r3.a_2.a(
          constraints.a,
          0,
          scaledWidth,
          0,
          aq.a_2.z(Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height),
          5
        )
      )
      return scope.h0(place.x, place.y, emptyMap(), a0.q0_2(place, 8))
    }
    val content = densityOrContent as ExerciseVideoIdentifier
    val state: State = scaleOrState as MutableState
    val animatedState = p0 as ContentType
    val composer = p1 as Composer
    var changed = p2 as Int
    // If the bits under mask 6 are clear, 4 is added when composer.e(ordinal) is true and 2
    // otherwise; work proceeds unless the bits under 0x13 equal exactly 18, so a changed value of
    // 18 goes straight to U().
    if ((changed and 6) == 0) {
      val ordinal = animatedState.ordinal
      changed = changed or if ((composer as Composer).e(ordinal)) 4 else 2
    }
    val needsUpdate = (changed and 0x13) != 18
    val forceFlag = changed and 1
    val impl = composer as Composer
    if (impl.R(forceFlag, needsUpdate)) {
      when (animatedState) {
        ContentType.WAITING -> {
          impl.a0(-1122738431)
          impl.q(false)
        }
        ContentType.IMAGES -> {
          impl.a0(-1122686754)
          exif(content.items, size, impl, 0)
          impl.q(false)
        }
        ContentType.VIDEO -> {
          impl.a0(-1122541922)
          // A null value skips videoPlayer; the second q(false) balances the inner a0 call made in
          // either branch.
          val value = state.value as String?
          if (value == null) {
            impl.a0(-1122516534)
          } else {
            impl.a0(-1122516533)
            videoPlayer(value, impl, 0)
          }
          impl.q(false)
          impl.q(false)
        }
      }
    } else {
      impl.U()
    }
    return Unit
  }
}
