// Stand-in for a library-internal class of Material (a frame layout that animates a child
// transition, made-up name); only the members BehaviorAnimationListener (kind 7) names.
package panel

import android.animation.Animator

interface AnimatedPanel {
    val stateHolder: PanelState
    /** 2 while the transition runs, 0 otherwise. */
    var animationState: Int
    var currentAnimator: Animator?
}

interface PanelState {
    fun setState(state: Int, animate: Boolean)
}
