// Stand-in: the accessibility "previous page" command of a ViewPager2 (onboarding2.TaskHolder kind
// 20 keeps the pager in data3), under a made-up name.
package paging

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

class PageCommand(@JvmField val kind: Int, @JvmField val holder: app.onboarding2.TaskHolder) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = holder.data3 as ViewPager2
        if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem - 1, true)
        return true
    }
}
