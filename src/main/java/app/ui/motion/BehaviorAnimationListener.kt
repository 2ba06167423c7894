/*
 * Routes animator start and end callbacks to one of several animated components, chosen by kind,
 * with target cast to that component's type. Only kinds 4 and 7 do anything on start; every other
 * kind falls back to the adapter's empty default. On end, most kinds clear a stored field or reset
 * a view's properties. Kind 3 restarts the chip's animator, kind 4 notifies its listeners, and any
 * unlisted kind removes drawables from a host view's overlay. If kind and target do not match, the
 * cast throws when the callback fires.
 */
package app.ui.motion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import sheet.SheetController
import chip.ChipAnimator
import listeners.ListenerHost
import listeners.StateListener
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import motion.HideViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import motion.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import panel.AnimatedPanel
import utils.ViewUtils
import sliding.SlidingPanel
import overlay.OverlayHost

class BehaviorAnimationListener(val kind: Int, val target: Any?) :
    AnimatorListenerAdapter() {
    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            4 -> {
                val stateListenerAnimatorBehavior = target as ListenerHost
                val list =
                    ArrayList(stateListenerAnimatorBehavior.listeners)
                val size = list.size
                // The listeners are copied into a snapshot first, so listeners added or removed
                // during a callback do not change this pass.
                for (i in 0 until size) {
                    val stateListener = list[i]
                    stateListener.onStart(stateListenerAnimatorBehavior)
                }
            }

            7 -> {
                val animatedChildTransitionFrameLayout = target as AnimatedPanel
                // While the animation runs, animationState is 2 and currentAnimator holds this
                // animator. The kind 7 end branch sets them back to 0 and null.
                animatedChildTransitionFrameLayout.stateHolder.setState(0, false)
                animatedChildTransitionFrameLayout.animationState = 2
                animatedChildTransitionFrameLayout.currentAnimator = animator
            }

            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            // Kinds 0, 1 and 6 only set one field of the behavior to null when the animation ends.
            0 -> (target as HideBottomViewOnScrollBehavior<*>).k = null
            1 -> (target as HideViewOnScrollBehavior<*>).k = null
            2 -> {
                (target as SheetController).finishAnimation()
                // The listener is removed after finishAnimation, so a reused animator does not
                // call it again.
                animator.removeListener(this)
            }

            3 -> {
                val chipDrawable = target as ChipAnimator
                chipDrawable.resetState()
                // This starts the chip's own animator again after its state is reset, each time an
                // animation with this listener ends.
                chipDrawable.animator.start()
            }

            4 -> {
                val stateListenerAnimatorBehavior = target as ListenerHost
                val list =
                    ArrayList(stateListenerAnimatorBehavior.listeners)
                val size = list.size
                for (i in 0 until size) {
                    (list[i] as StateListener).onEnd(stateListenerAnimatorBehavior)
                }
            }

            5 -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                // Kinds 5 and 10 follow the same steps on different behaviors. They call a method
                // with 5, then request a new layout on the referent of W or p, but only when both
                // the holder and its referent are non-null.
                bottomSheetBehavior.K(5)
                if (bottomSheetBehavior.W != null && bottomSheetBehavior.W!!.get() != null) {
                    (bottomSheetBehavior.W!!.get() as View).requestLayout()
                }
            }

            6 -> (target as ExpandableTransformationBehavior).b = null
            7 -> {
                val animatedChildTransitionFrameLayout = target as AnimatedPanel
                animatedChildTransitionFrameLayout.animationState = 0
                animatedChildTransitionFrameLayout.currentAnimator = null
            }

            8 -> {
                val bottomBarHandle = target as SlidingPanel
                // Both the panel's translation and the stored offset return to 0, so the view and
                // the state agree.
                bottomBarHandle.panelView.translationY = 0f
                bottomBarHandle.setOffset(0f)
            }

            9 -> {
                val view = target as View
                // This leaves the view fully opaque, whatever alpha the animation ended at.
                view.alpha = 1f
            }

            10 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                sideSheetBehavior.x(5)
                if (sideSheetBehavior.p != null && sideSheetBehavior.p!!.get() != null) {
                    (sideSheetBehavior.p!!.get() as View).requestLayout()
                }
            }

            else -> {
                // This fallback covers every kind not listed above, negative values included, and
                // expects an OverlayHost target.
                super.onAnimationEnd(animator)
                val overlay = target as OverlayHost
                val parent = ViewUtils.getHostView(overlay)
                val viewOverlay = parent?.overlay
                // drop the drawables that were added to the host view's overlay
                if (viewOverlay != null) {
                    // If there is no host view or no overlay, nothing is removed.
                    for (drawable in overlay.overlayDrawables) {
                        viewOverlay.remove(drawable)
                    }
                }
            }
        }
    }
}
