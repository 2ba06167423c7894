/*
 * Renders the training week header in Compose. Mode 0 only wraps a mode-1 copy of itself, built
 * with the same state and view, in the app theme. Any other mode turns each training day of the
 * shared week into a finished, running or unstarted status. It then passes those statuses, the
 * shared selected-day state and a click action to renderTrainingPlanHeader.
 */
package training6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

import app.health.util.renderTrainingPlanHeader
import app.imagedecode.MultiTask
import de.talmeria.common.data.training.TrainingWeek
import de.pelnomex.tim.pelnomex.mfc_act.helpers.ExerciseHelper
import state.Executor2
import theme.ComposableHelper

class MainTrainingContent(private val week: Executor2, private val composeView: ComposeView, private val mode: Int) {
    @Composable
    fun Content() {
        when (mode) {
            0 -> {
                ComposableHelper.AppTheme {
                    MainTrainingContent(week, composeView, 1).Content()
                }
            }

            else -> {
                val dayStatuses = (week.week as TrainingWeek).trainingDayList.map {
                    when {
                        // Finished is tested before running, so a day that passes both checks
                        // shows as finished.
                        ExerciseHelper.isFinished(it) -> TrainingStatus.FINISHED
                        ExerciseHelper.isRunning(it) -> TrainingStatus.RUNNING
                        else -> TrainingStatus.UNSTARTED
                    }
                }
                val headerAction = remember(composeView) { MultiTask(25, composeView) }
                renderTrainingPlanHeader(
                    week.selectedDay as MutableIntState,
                    ArrayList(dayStatuses),
                    { headerAction() }
                )
            }
        }
    }
}
