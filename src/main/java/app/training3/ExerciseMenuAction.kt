/*
 * Runs one entry of an exercise's overflow menu, chosen by kind: 0 opens the info dialog, 1 opens
 * the stats dialog and logs an analytics event, 2 swaps the exercise, and any other kind asks to
 * remove it. Every branch calls dismissFn first, so the menu closes before a dialog, screen or
 * toast appears. The owner must be a TrainingDayFragment and pos a valid index into its day's
 * exercise list, because every branch casts the owner and reads that list.
 */
package app.training3

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import de.pelnomex.tim.mfc.R
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import de.pelnomex.tim.pelnomex.mfc_act.helpers.catalogEntry

import app.common.ExerciseCatalogs
import app.core.Executor2
import exerciseinfo.ExerciseInfoDialog
import app.calmevia.ExerciseStatsFragment
import app.network3.MultiStateHolder as MuscleFocusMode
import app.onboarding3.Navigator
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import app.training.ExerciseSwapFragment
import app.util4.ExceptionUtils

/**
 * Implements Function0 so an instance can be passed wherever a no-argument callback is expected.
 */
class ExerciseMenuAction(private val dismissFn: () -> Unit,private val owner:TrainingDayView,private val pos:Int,private val kind:Int):
    Function0<Unit> {
    override fun invoke() {
        when(kind){
            0->{
                dismissFn()
                val fragment=owner as TrainingDayFragment
                val exerciseId=fragment.trainingDay.exerciseList[pos].exerciseCatalogID
                val bFragment=ExerciseInfoDialog()
                val bundle=Bundle()
                // The dialogs receive the catalog id, not the list position, under the exerciseId
                // key.
                bundle.putInt("exerciseId", exerciseId)
                bFragment.arguments=bundle
                bFragment.show(fragment.requireActivity().supportFragmentManager,"exercise_info_dialog")
            }
            1->{
                dismissFn()
                val fragment=owner as TrainingDayFragment
                val exercise=fragment.trainingDay.exerciseList[pos]
                val name=ExerciseCatalogs.currentCatalog().get(exercise.exerciseCatalogID).name
                val exerciseId=exercise.exerciseCatalogID
                val bFragment=ExerciseStatsFragment()
                val bundle=Bundle()
                bundle.putInt("exerciseId", exerciseId)
                bFragment.arguments=bundle
                bFragment.show(fragment.requireActivity().supportFragmentManager,"md_progress_dialog")
                // The logged name is the current catalog's name for the exercise's catalog id.
                AnalyticsLogger.logEvent(AnalyticsEvent.EX_STATS_OP, "exName", name)
            }
            2->{
                dismissFn()
                val fragment=owner as TrainingDayFragment
                // Editable means the last week and an unlocked day, so the swap screen opens for
                // the exercise at pos; otherwise a toast explains why not.
                if(fragment.isEditable()){
                    Navigator.replaceFragmentWithAnimation(fragment.requireActivity().supportFragmentManager,
                        ExerciseSwapFragment.newInstance(0,fragment.getPosition().toExerciseIdentifier(pos),fragment),
                        R.id.corescreen_fragcontainer,
                        fragment.requireActivity(),true)
                }else {
                    val trainingDay=fragment.trainingDay
                    val context=fragment.requireActivity()
                    // Outside the last week the week-finished text wins; in the last week a
                    // non-editable day is a locked one, reported as finished when it has a
                    // finishDate and as not started otherwise.
                    if(!fragment.isLastWeek()){
                        ExceptionUtils.makeToast(context, null, R.string.weekAlreadyFinished, 1).show()
                    }else if (trainingDay.finishDate!=null){
                        ExceptionUtils.makeToast(context, null, R.string.tdAlreadyFinished, 2).show()
                    }else{
                        ExceptionUtils.makeToast(context, null, R.string.tdNotStarted, 2).show()
                    }
                }
            }
            else->{
                dismissFn()
                val fragment=owner as TrainingDayFragment
                if(!fragment.isEditable()){
                    // Removal uses shorter wording: the short week-finished text outside the last
                    // week, and tdNotStarted for any locked day in it, finished or not.
                    val resId=if(!fragment.isLastWeek()) R.string.weekAlreadyFinishedShort else R.string.tdNotStarted
                    val context=fragment.requireContext()
                    ExceptionUtils.makeToast(context, null, resId, 1).show()
                }else{
                    // A day has to keep at least one exercise, so with one or none left only a
                    // warning toast is shown.
                    if(fragment.trainingDay.exerciseList.size<=1){
                        val context=fragment.requireContext()
                        val warning=fragment.getString(R.string.tp_editor_one_exercise_minium_warning)
                        ExceptionUtils.makeTextToast(context, warning, 1).show()
                    }else{
                        val exerciseList=fragment.trainingDay.exerciseList
                        val exercise=exerciseList[pos]
                        // onRemove is a MuscleFocusMode for this fragment and position with kind
                        // 12; the confirm dialog receives it wrapped with the catalog entry in an
                        // Executor2.
                        val onRemove=MuscleFocusMode(fragment,pos,12)
                        val entry=exercise.catalogEntry
                        val context=fragment.requireContext()
                        val title=ExerciseCatalogs.exerciseTitleDefault(entry)
                        val message=context.getString(R.string.training_remove_exercise_confirmation, title)
                        val builder=SpannableStringBuilder(message)
                        // the exercise name is shown in bold inside the confirmation text
                        val span=StyleSpan(Typeface.BOLD)
                        // start and end are the same index, the title's first occurrence, so the
                        // span covers title.length characters from there; a title of length 5 at
                        // index 7 makes characters 7 to 11 bold.
                        val start=message.indexOf(title)
                        val end=message.indexOf(title)
                        builder.setSpan(span,start,title.length+end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        UiHelper.showConfirmDialog(context.getString(R.string.action_remove),context.getString(R.string.action_cancel),
                            builder,context,Executor2(entry,onRemove))
                    }
                }
            }

        }
    }
}
