package training6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.quest2.MultiSelectFragment
import app.quest2.QuestFragment
import app.quest2.QuestMarker
import app.quest2.TrainingDaysPickerFragment

/**
 * The two pages of the training days question: 0 the number of flexible days on a wheel, 1 the
 * fixed weekdays. Both report to [owner], the question.
 */
class TrainingDaysPagerAdapter(private val owner: QuestFragment, private val count: Int) : FragmentStateAdapter(owner) {
    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TrainingDaysPickerFragment().apply { listener = owner as QuestMarker }
        else -> MultiSelectFragment().apply {
            quest = owner as QuestMarker
            arguments = Bundle().apply { putBoolean("isOnboarding", owner.onboarding) }
        }
    }
}
