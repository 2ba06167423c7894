package app.listeners

import androidx.fragment.app.Fragment
import app.exercises.filter.BaseExerciseListFragment
import app.exercises.filter.ExerciseFilterFragment
import de.talmeria.common.data.ExerciseListFilter

/**
 * Takes an edited exercise-list filter back to the fragment that asked for it. Kind 5: the filter
 * summary (a category selector's result); any other kind: the exercise list (the summary's result).
 */
class FilterChangeListener(@JvmField val kind: Int, @JvmField val fragment: Fragment) {

    fun onFilterSelected(filter: ExerciseListFilter) {
        when (kind) {
            5 -> {
                val summary = fragment as ExerciseFilterFragment
                summary.filter = filter
                // The summary shows the list's filter: the category lists are shared with it.
                if (summary.view != null) summary.updateFilterSummary()
            }
            else -> (fragment as BaseExerciseListFragment).applyFilter(filter)
        }
    }
}
