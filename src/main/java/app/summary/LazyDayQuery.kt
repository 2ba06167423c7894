/*
 * Computes one of four day-derived values for a TrainingProgressBase, chosen by an integer mode.
 * TrainingProgressBase wraps each mode in a lazy property and casts the Any result back to a list
 * of days or an Int.
 */
package app.summary

import de.talmeria.common.data.training.TrainingDay
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

// Mode 0: selected days, 1: remaining days of the current week, 2: finished selected days, 3: number of finished selected days
class LazyDayQuery(val owner: TrainingProgressBase, private val mode: Int) : Function0<Any> {
    /**
     * The return type is Any so that one class can serve both the list modes and the count mode,
     * and every caller must cast to match its mode. Any mode above 2, not only 3, falls through to
     * the count.
     */
    override fun invoke(): Any {
        when (this.mode) {
            0 -> return this.owner.getSelectedDays()
            1 -> {
                val trainingDayList = owner.currentWeek().trainingDayList
                val arrayList: MutableList<TrainingDay> = ArrayList<TrainingDay>()

                for (next in trainingDayList) {
                    // This reads the owner's selected days, and matching uses TrainingDay
                    // equality. If the selection is one day, the result is every other day of the
                    // current week, in week order.
                    if (!owner.getDays().contains(next)) {
                        arrayList.add(next)
                    }
                }

                return arrayList
            }
            2 -> {
                val arrayList: MutableList<TrainingDay> = ArrayList<TrainingDay>()

                for (next in owner.getDays()) {
                    if (ExerciseHelper.isFinished(next)) {
                        arrayList.add(next)
                    }
                }

                return arrayList
            }
            else -> {
                return owner.getDays().count { ExerciseHelper.isFinished(it) }
            }
        }
    }
}
