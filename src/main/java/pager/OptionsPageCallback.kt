package pager

import androidx.viewpager2.widget.ViewPager2
import de.pelnomex.tim.pelnomex.mfc_act.helpers.OptionsButtonMultiple

/**
 * Page changes of a pager tied to an options button (kind 3, the exercise info dialog): the
 * button highlights the shown page (selections are 1-based).
 */
class OptionsPageCallback(val kind: Int, val target: Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            3 -> {
                val options = target as OptionsButtonMultiple
                // The button moves the pager too; it is already on this page, so that is a no-op.
                options.setOptionsSelection(position + 1)
            }
        }
    }
}
