/*
 * Handles a pick from the exercise selection list by adding the chosen exercise to a training day,
 * with kind naming the host: 0 for a TrainingDayFragment, anything else for a TrainingFragment.
 * The list is set up for single selection with a toolbar, and onItemSelected always returns true.
 */
package app.training3

import app.training.BaseTrainingDayFragment
import app.exercise.ui.TrainingFragment
import app.exercises.filter.ExerciseListHost
import app.exercises.filter.SelectionType
import app.exercises.filter.ToolbarMode
import app.headers.ExerciseIdentifier
import app.training2.AddExerciseController
import analytics.onboarding.AppScreen
import app.tasks.TaskRunner
import app.imagedecode.MultiTask

class ExerciseOptionsMenu(private val fragment: BaseTrainingDayFragment, val kind:Int): ExerciseListHost {
    override fun onItemSelected(pos: Int):Boolean {
        when(kind){
            0->{
                val fragment=fragment as TrainingDayFragment
                val exerciseId=ExerciseIdentifier(fragment.weekIndex,fragment.dayIndex,0)
                AddExerciseController(fragment.requireContext(),exerciseId,pos,AppScreen.TRAININGVIEW, MultiTask(29,fragment)).addExercise()
            }
            else->{
                val fragment=fragment as TrainingFragment
                val ctx=fragment.requireContext()
                val dayId=fragment.getPosition()
                val td=fragment.viewModel.trainingDay.value as de.talmeria.common.data.training.TrainingDay?
                val id=dayId.toExerciseIdentifier(td?.exerciseList?.size?:0)
                AddExerciseController(ctx,id,pos,AppScreen.EXVIEW, TaskRunner(11,fragment)).addExercise()
            }
        }
        return true
    }

    override fun getType(): SelectionType {
        return SelectionType.SINGLE_SELECTION
    }

    override fun getToolbarMode(): ToolbarMode {
        return ToolbarMode.TOOLBAR
    }
}
