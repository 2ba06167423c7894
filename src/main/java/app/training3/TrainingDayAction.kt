/*
 * Runs a training-day callback chosen by kind: 0 opens the exercise detail screen with position
 * -1, and any other kind shows a toast saying why the day can't be changed.
 */
package app.training3

import de.pelnomex.tim.mfc.R

import app.util4.ExceptionUtils

class TrainingDayAction(private val owner:TrainingDayView,private val kind:Int): Function0<Unit> {
    override fun invoke() {
        when(kind){
            0->{
                (owner as TrainingDayFragment).openExerciseDetail(-1)
            }
            else->{
                val fragment=owner as TrainingDayFragment
                val trainingDay=fragment.trainingDay
                val context=fragment.requireActivity()
                // The checks run in order, so a past week is reported before anything about the
                // day being finished or not started.
                if(!fragment.isLastWeek()){
                    ExceptionUtils.makeToast(context, null, R.string.weekAlreadyFinished, 1).show()
                }else if (trainingDay.finishDate!=null){
                    ExceptionUtils.makeToast(context, null, R.string.tdAlreadyFinished, 2).show()
                }else{
                    ExceptionUtils.makeToast(context, null, R.string.tdNotStarted, 2).show()
                }
            }

        }
    }
}
