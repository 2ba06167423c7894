package pager

import androidx.compose.runtime.MutableIntState
import androidx.viewpager2.widget.ViewPager2
import training6.TrainingMainFragment

/**
 * Page changes of the training tab's day pager (kind 2): the header and the main button follow
 * the selected day.
 */
class PageChangeCallback(val kind: Int, val target: Any) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as TrainingMainFragment
                (fragment.weekHeaderState.selectedDay as MutableIntState).intValue = position
                val navigator = fragment.mainButtonController
                navigator.dayCounter.intValue = position
                navigator.stepState.value = navigator.resolveNextStep()
            }
        }
    }
}
