package coach

import de.talmeria.common.data.training.day.Exercise

/**
 * How far an exercise is done, by its logged (checked) sets.
 */
object MuscleFocusMode {
    /** At least fraction of the exercise's sets are logged; an exercise without sets never is. */
    @JvmStatic
    fun reachedFraction(ex: Exercise, fraction: Float): Boolean {
        val sets = ex.trainingSetList ?: return false
        if (sets.isEmpty()) return false
        val logged = sets.count { it.isCheckboxChecked == true }
        return logged.toFloat() / sets.size >= fraction
    }

    /** Every set is logged. */
    @JvmStatic
    fun isComplete(ex: Exercise): Boolean = reachedFraction(ex, 1f)
}
