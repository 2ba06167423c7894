/*
 * Defines the figures a training summary can show; each constant builds its own display string
 * from a TrainingProgressBase and names its icon resource. The type field gives each constant a
 * fixed code, 0 to 6 in declaration order. Some figures read all days through getDays(), others
 * only getFinishedDays(), so their totals cover different sets of days.
 */
package app.summary

import app.state.AppState
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.DateHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import kotlin.math.roundToInt

enum class SummaryItemType(val type: Int) : SummaryItem {
    COUNT(0) {
        // The count comes from the progress object, so each subclass decides what a finished day
        // is.
        override fun getValue(progress: TrainingProgressBase) = progress.countFinishedDays().toString()
        override fun getIcon() = R.drawable.ic_number
    },
    KCAL(1) {
        override fun getValue(progress: TrainingProgressBase): String {
            val user = progress.user
            // BMR is read once and passed to every day's estimate.
            val bmr = user.ggetBMR()
            // Sums each finished day's estimate as a Double, then rounds to the nearest whole
            // number: 120.4 + 80.3 = 200.7 shows as 201 kcal.
            val kcal = progress.getFinishedDays().fold(0.0) { sum, day ->
                val kcal2 = day.ggetEstimatedKcal(bmr)
                sum + kcal2
            }
            return "${kcal.roundToInt()} kcal"
        }
        override fun getIcon() = R.drawable.ic_flame_icons
    },
    SETS(2) {
        override fun getValue(progress: TrainingProgressBase): String {
            var finishedSets = 0
            var allSets = 0
            // Walks all days, not only finished ones, so the ratio sets completed sets against
            // every planned set: 2 days of 3 sets with 4 completed gives 4/6.
            progress.getDays().forEach { day ->
                day.getExerciseList().forEach { ex ->
                    val sets = ex.getTrainingSetList()
                    allSets += sets.size
                    finishedSets += sets.count { ExerciseHelper.isSetCompleted(it) }
                }
            }
            return progress.resources.getString(R.string.xSetsStr, "$finishedSets/$allSets")
        }
        override fun getIcon() = R.drawable.tz_hantel
    },
    VOLUME(3) {
        override fun getValue(progress: TrainingProgressBase): String {
            // Three nested folds carry one running Float total; only completed sets add weight
            // times reps, so 50 x 10 plus 60 x 8 gives 980.
            val volume = progress.getDays().fold(0f) { sum, day ->
                day.getExerciseList().fold(sum) { sum2, ex ->
                    ex.getTrainingSetList().filter { set -> ExerciseHelper.isSetCompleted(set) }.fold(sum2) { sum3, set ->
                        sum3 + (set.getActualWeight() * set.getActualReps())
                    }
                }
            }
            return progress.dataSource.formatWeightGrouped(volume)
        }
        override fun getIcon() = R.drawable.tz_gewicht
    },
    TRAININGS(4) {
        override fun getValue(progress: TrainingProgressBase): String {
            val allDays = progress.getDays().size
            // The completed count is read from finishedCount, not counted from the listed days.
            val completed = progress.finishedCount.value
            return progress.resources.getString(R.string.xTrainings, "$completed/$allDays")
        }

        override fun getIcon() = R.drawable.ic_number
    },
    LAST_DATE(5) {
        override fun getValue(progress: TrainingProgressBase): String {
            // Looks only at the first listed day; an empty list or a missing finish date shows
            // "?".
            val day = progress.getDays().firstOrNull()
            val finishDate = day?.getFinishDate()
            return if(finishDate == null) {
                "?"
            } else {
                DateHelper.formatNumericDate(finishDate)
            }
        }

        override fun getIcon() = R.drawable.ic_calendar
    },
    DURATION(6) {
        override fun getValue(progress: TrainingProgressBase): String {
            // Adds the tracked time of finished days as a Long before AppState formats it.
            val training_time = progress.getFinishedDays().fold(0L) { sum, day ->
                sum + day.getTrackedTrainingTime()
            }
            return AppState.formatDuration(training_time)
        }
        override fun getIcon() = R.drawable.tz_stoppuhr
    };
}
