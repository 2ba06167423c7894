/*
 * Supplies a ViewPager2 with the three pages of the exercise info dialog. Each position gets a
 * fresh fragment, and each fragment carries the dialog's exercise id in its arguments.
 */
package training6

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import exerciseinfo.ExerciseInfoDialog
import exerciseinfo.ExerciseInfoFragment
import exerciseinfo.ExerciseInstructionsFragment
import exerciseinfo.ExerciseMusclesFragment

/**
 * The exercise info dialog's pages: 0 info, 1 instructions, 2 muscles, each for the dialog's
 * exercise.
 */
class ExerciseInfoPagerAdapter(private val dialog: ExerciseInfoDialog, private val mode: Int) : FragmentStateAdapter(dialog) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 gives the muscles page; with an item count of 3 that is
        // only position 2.
        val page = when (position) {
            0 -> ExerciseInfoFragment()
            1 -> ExerciseInstructionsFragment()
            else -> ExerciseMusclesFragment()
        }
        // The id goes into the arguments rather than a field, because the framework restores
        // arguments when it recreates a page from saved state.
        page.arguments = Bundle().apply { putInt("exerciseId", dialog.exerciseId) }
        return page
    }
}
