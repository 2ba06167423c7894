// Stand-in names: androidx.core's accessibility action helpers (ViewCompat, AccessibilityActionCompat)
// as ViewPager2's page actions (onboarding2.TaskHolder kind 20) call them.
package compat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

typealias AccessibilityActionSpec = AccessibilityNodeInfoCompat.AccessibilityActionCompat

object ViewSupport {
    @JvmStatic
    fun removeAction(actionId: Int, view: View) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** Tells accessibility services that the view's actions changed. */
    @JvmStatic
    fun notifyChanged(changeType: Int, view: View) {
        view.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
    }

    @JvmStatic
    fun replaceAction(view: View, action: AccessibilityActionSpec, command: AccessibilityViewCommand) =
        ViewCompat.replaceAccessibilityAction(view, action, null, command)
}

/** A view's scroll-capture callback (MultiTypeHolder kind 20). */
interface ViewCallback

/** Per-API helpers picked by SDK level (MultiTypeHolder kind 20). */
class Api33Impl
class Api34Impl

/** An API 28+ helper picked by kind. */
class Config(private val kind: Int)
