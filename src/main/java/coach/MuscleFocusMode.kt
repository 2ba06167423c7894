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
        // A set's check mark does not survive a copy of the set (TrainingSet.clone builds it anew
        // without it), and the logging copies the exercise at every set: a set with its actual reps
        // counts as logged too (the filled-set rule of Exercise.allSetsFilled and BackwardCompat).
        val logged = sets.count { it.isCheckboxChecked == true || (it.actualReps >= 1 && it.actualWeight >= 0f) }
        return logged.toFloat() / sets.size >= fraction
    }

    /** Every set is logged. */
    @JvmStatic
    fun isComplete(ex: Exercise): Boolean = reachedFraction(ex, 1f)
}
