// Compose animation under made-up holder names (app.ui.SwitchLambda2 kind 26): w0.k / w0.n =
// slideInVertically / slideOutVertically (spec, offset), w0.d / w0.e = fadeIn / fadeOut (spec, or its
// default when null; the int is the defaults mask), i_2.c(enter, exit) = togetherWith.
package p

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.unit.IntOffset

object w0 {
    @JvmStatic
    fun k(spec: FiniteAnimationSpec<IntOffset>, initialOffsetY: (Int) -> Int): EnterTransition =
        slideInVertically(spec, initialOffsetY)

    @JvmStatic
    fun n(spec: FiniteAnimationSpec<IntOffset>, targetOffsetY: (Int) -> Int): ExitTransition =
        slideOutVertically(spec, targetOffsetY)

    @JvmStatic
    fun d(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (spec == null) fadeIn() else fadeIn(spec)

    @JvmStatic
    fun e(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (spec == null) fadeOut() else fadeOut(spec)
}

object i_2 {
    @JvmStatic
    fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
