// Stand-in for a library-internal class of Material (a looping chip/drawable animation, made-up
// name); only the members BehaviorAnimationListener (kind 3) names.
package chip

import android.animation.Animator

interface ChipAnimator {
    /** The animator that is restarted after each run. */
    val animator: Animator

    /** Puts the drawable back to its first frame before the next run. */
    fun resetState()
}
