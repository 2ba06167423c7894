/*
 * A Runnable with one of two jobs, chosen by the constructor used. Kind 0 reposts itself on each
 * animation frame while the behavior's state keeps settling, then calls the dismiss callback if
 * requested. Kind 1 passes an event to a registry, and does so at most once no matter how often it
 * runs.
 */
package app.ui.motion

import android.view.View
import androidx.lifecycle.b0_2
import androidx.lifecycle.q_2
import com.google.android.material.behavior.SwipeDismissBehavior
import swipe.SwipeState
import catalog.CatalogFilter

class LifecycleDispatchTask : Runnable {
    val kind: Int
    val payload: Any?
    val payload2: Any?
    var done = false

    constructor(swipeDismissBehavior: SwipeDismissBehavior<*>, view: View, end: Boolean) {
        kind = 0
        payload = view
        payload2 = swipeDismissBehavior
        done = end
    }

    constructor(registry: b0_2, event: q_2) {
        kind = 1
        payload = registry
        payload2 = event
        done = false
    }

    override fun run() {
        if (kind != 0) {
            // the event is dispatched only once
            if (!done) {
                (payload as b0_2).g(payload2 as q_2)
                done = true
            }
            return
        }
        val behavior: SwipeDismissBehavior<View> =
            payload2 as SwipeDismissBehavior<View>
        val view: View = payload as View
        val dragHelper: SwipeState? = behavior.a
        // While continueSettling() returns true, the task posts itself for the next frame. Once it
        // returns false, or a is null, onDismiss runs only if done was set at construction.
        if (dragHelper != null && dragHelper.continueSettling()) {
            // still moving, check again on the next animation frame
            view.postOnAnimation(this)
        } else if (done) {
            val dismissCallback: CatalogFilter? = behavior.b
            if (dismissCallback != null) {
                dismissCallback.onDismiss(view)
            }
        }
    }
}
