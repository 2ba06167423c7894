// Material 1.6.0's private animation fields under the one-letter names BehaviorAnimationListener
// (kinds 0, 5, 6) uses: extension members in the listener's package that read and write the real
// fields (Material keeps them private, so by reflection) or hand on to the public call.
package app.ui.motion

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import java.lang.ref.WeakReference

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** HideBottomViewOnScrollBehavior.currentAnimator (the running slide animation). */
var HideBottomViewOnScrollBehavior<*>.k: Any?
    get() = field(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").get(this)
    set(value) = field(HideBottomViewOnScrollBehavior::class.java, "currentAnimator").set(this, value)

/** ExpandableTransformationBehavior.currentAnimation (the running expand/collapse set). */
var ExpandableTransformationBehavior.b: Any?
    get() = field(ExpandableTransformationBehavior::class.java, "currentAnimation").get(this)
    set(value) = field(ExpandableTransformationBehavior::class.java, "currentAnimation").set(this, value)

/** BottomSheetBehavior.setState. */
fun BottomSheetBehavior<*>.K(state: Int) = setState(state)

/** BottomSheetBehavior.viewRef (the sheet view, once laid out). */
val BottomSheetBehavior<*>.W: WeakReference<*>?
    get() = field(BottomSheetBehavior::class.java, "viewRef").get(this) as WeakReference<*>?
