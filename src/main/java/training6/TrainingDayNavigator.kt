/*
 * Drives the training-day screen in a Compose view. It holds a day counter into the given week and
 * a button state. resolveNextStep picks which button fits the current day by running its checks in
 * a fixed priority order. pageIndex, selectedDay, controlLayoutState and week expose the same
 * counter, state and week index under the names the screen reads. openExercise, also reached via
 * openDay, replaces the core container with a TrainingFragment for the chosen day.
 */
package training6

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.callbacks.AppUtils
import app.exercise.ui.TrainingFragment
import app.onboarding3.Navigator
import app.training.ui.TrainingButtonType
import compose.ComposeIntLimit
import compose.stateOf
import de.talmeria.common.data.User
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper

class TrainingDayNavigator(
    val activity: FragmentActivity,
    val user: User,
    val trainingWeek: TrainingWeek,
    val view: ComposeView
) {
    /**
     * The index of the plan's last week, passed as the week argument to every opened day.
     */
    val lastWeekIndex = AppUtils.getLastIndex(user.trainData.trainingPlan)
    val dayCounter = ComposeIntLimit(0)
    val stepState = stateOf(TrainingButtonType.HIDDEN)

    /**
     * Indexes the week's day list by the counter, so a counter past the list end throws.
     */
    val currentDay: TrainingDay
        get() = trainingWeek.trainingDayList[dayCounter.intValue]

    /**
     * The first matching check wins: last day, then active exercise, then no remaining days, then
     * day in progress. For example, 3 of 5 exercises done on a started day gives 0.6, above 0.4,
     * so the button is hidden. At 2 of 5 the ratio is 0.4, which is not above 0.4, so the result
     * is CONTINUE_TRAINING. The result is returned, not stored in stepState.
     */
    fun resolveNextStep(): TrainingButtonType {
        val trainData = user.trainData
        val activeExercise = ExerciseHelper.getActiveExercise(trainData)
        val todaysTrainingDay = currentDay
        val isLastTrainingDay = ExerciseHelper.isLastTrainingDay(todaysTrainingDay)

        if (isLastTrainingDay)
            return TrainingButtonType.NEXT_EXERCISE

        if (activeExercise != null)
            return TrainingButtonType.BACK_TO_TRAINING

        // This local shadows the constructor's week with the user's last training week for the
        // remaining-days check.
        val trainingWeek = user.ggetLastTW()
        val isLastWeek = ExerciseHelper.countRemainingDays(trainingWeek) == 0

        if (isLastWeek)
            return TrainingButtonType.FINISH_TRAINING_WEEK

        if (ExerciseHelper.isDayInProgress(currentDay))
            return TrainingButtonType.CONTINUE_TRAINING

        val doMoveExercises =
            ExerciseHelper.hasStartedExercises(
                currentDay
            ) &&
                    !ExerciseHelper.isLastTrainingDay(currentDay) &&
                    ExerciseHelper.countFinishedExercises(
                        currentDay
                    ) / currentDay.exerciseList.size.toDouble() > 0.4

        if (doMoveExercises)
            return TrainingButtonType.HIDDEN

        val allowMakePlatform =
            ExerciseHelper.hasStartedExercises(currentDay)

        if (allowMakePlatform)
            return TrainingButtonType.CONTINUE_TRAINING

        return TrainingButtonType.START_TRAINING
    }

    /* The names the button's content and click (TrainingScreenContent, ActionReference) read. */
    @JvmField
    val pageIndex: androidx.compose.runtime.MutableIntState = dayCounter
    /**
     * The same counter object as pageIndex and dayCounter, so writes through any of them move
     * currentDay.
     */
    val selectedDay: androidx.compose.runtime.MutableIntState
        get() = dayCounter
    @JvmField
    val controlLayoutState = stepState
    val week: Int
        get() = lastWeekIndex

    /**
     * Returns whatever was last assigned to stepState, which starts as HIDDEN.
     */
    fun currentAction(): TrainingButtonType = stepState.value

    fun training(): TrainingDay = currentDay

    fun openDay(day: Int) = openExercise(day)

    /**
     * Passes the last week index, the given day and exerciseId -1 to a new TrainingFragment, then
     * swaps it into the core container.
     */
    fun openExercise(day: Int) {
        // fill bundle for the training fragment
        val bundle = Bundle()
        bundle.putInt("week", lastWeekIndex)
        bundle.putInt("day", day)
        bundle.putInt("exerciseId", -1)

        val fTraining = TrainingFragment()
        fTraining.arguments = bundle

        Navigator.replaceFragmentWithAnimation(
            activity.supportFragmentManager,
            fTraining,
            R.id.corescreen_fragcontainer,
            activity,
            false
        )
    }
}
