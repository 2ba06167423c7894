package training6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.training3.TrainingDayFragment

/**
 * The day pager of the training tab: one TrainingDayFragment per day of the shown week.
 */
class TrainingDayAdapter(private val main: TrainingMainFragment, host: Fragment) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = main.currentWeek.trainingDayList.size

    override fun createFragment(position: Int): Fragment {
        val fragment = TrainingDayFragment()
        fragment.arguments = Bundle().apply {
            putInt("week", main.lastWeekIndex)
            putInt("day", position)
            putBoolean("fromCalendar", false)
        }
        return fragment
    }
}
