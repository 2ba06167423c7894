/*
 * Handles the taps of the available-weights dialog, with the action code given at construction
 * choosing between closing, confirming, adding a typed weight and appending a suggested weight.
 * Confirming first checks the dialog's validation message and reports the chosen list to
 * analytics. It then recalculates the exercise's goals with ProgressionCalculator and writes the
 * result into the dialog's training day. It saves through TrainingRepository when a stack watcher
 * is attached, and copies the increment settings onto matching exercises in the user's last TW
 * before handing the list to the dialog's callback. Both add paths change the adapter's items list
 * in place and then call updateIncrementList.
 */
package io.training

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.textfield.TextInputEditText

import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.User
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.ProgressionStatus
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.talmeria.common.data.user.WeightUnit
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.mfc.R

import app.exercise.ui.ExerciseActionHandler
import analytics.onboarding.MixpanelHelpers
import app.common.ExerciseCatalogs
import app.common.MiscUtils
import app.core.AppTaskHandler
import helpers.StackPartWatcherHelper
import analytics.json.FeatureTag
import app.headers.ExerciseIdentifier
import app.headers.ProgressionCalculator
import app.training2.TrainingRepository
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger

import math.MathUtils
import app.util4.ExceptionUtils

import units.UnitSelection as ListSaver

import app.network3.DelegatingWrapper

import java.util.ArrayList
import java.util.HashMap

/**
 * When the availableWeights Dialog is shown: this click listener handles click events
 */
class AvailableWeightsClickListener(@JvmField val dialog: AvailableWeightsDialog, @JvmField val action: Int) : View.OnClickListener {
    /**
     * Each branch returns on its own, and an action code outside 0, 1 and 2 falls through to the
     * else branch, which appends a suggested next weight.
     */
    override fun onClick(v: View) {
        when (action) {
            ACTION_BACK -> {
                dialog.dismiss()
                return
            }
            ACTION_CONFIRM -> {
                // An empty message means the list passed validation; any other text is shown as a
                // toast at the end of this branch, and nothing is recalculated or saved.
                val reasonNotValid: String = dialog.getWeightsValidationError()
                Log.d(FeatureTag.AVAILABLE_WEIGHTS.label, "availableWeightsValid: reasonNotValid = $reasonNotValid")
                if (reasonNotValid.isEmpty()) {
                    AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_INCREMENT_SA, null, null)
                    val exCatID: Int = dialog.exercise.exerciseCatalogID
                    val incrementType: Int = dialog.exercise.incrementType
                    // Copies the adapter's list, so the value sent to analytics and to the
                    // callback is a snapshot, separate from the live list that the add actions
                    // keep changing.
                    val weightList: ArrayList<Float> = ArrayList<Float>(dialog.adapter.items as ArrayList<Float>)
                    val entry: ExerciseCatalogEntry =
                        ExerciseCatalogs.currentCatalog().get(exCatID)


                    // Track the change of available weights
                    val props: HashMap<String, Any?> =
                        MixpanelHelpers.exerciseProperties(entry) as HashMap<String, Any?>
                    val context: Context = AppController.localizedContext
                    // Increment types 1 and 2 get their own labels, and any other value, including
                    // 0, is reported with the normal label.
                    val incTypeString = when (incrementType) {
                        1 -> context.getString(R.string.availableWeights_individual)
                        2 -> context.getString(R.string.availableWeights_no)
                        else -> context.getString(R.string.availableWeights_normal)
                    }
                    props["available_weights_type"] = incTypeString
                    props["available_weights"] = weightList
                    props["exercise_equipment_ids"] = entry.ggetNeededEquipmentList()
                    MixpanelHelpers.trackEvent("change_available_weights", props)

                    Log.d(
                        FeatureTag.AVAILABLE_WEIGHTS.label,
                        "availableWeightsValid valid klick: posOfExercise = " + dialog.exerciseIdentifier.exercise + " potEX=" + dialog.exercise
                    )
                    // Empty stack parts are dropped from the dialog's exercise before the
                    // recalculation below reads it.
                    dialog.exercise.removeEmptyStackParts()
                    val user: User = AppTaskHandler.getInstance().user as User
                    val exercise: Exercise = dialog.exercise
                    // The calculator takes the training body weight and the re-entry percentage of
                    // the user's last TW, plus the catalog entry's body weight percentage.
                    val iECCalc = ProgressionCalculator(
                        user.ggetLastTW()
                            .getTrainingBodyWeight(),
                        ExerciseCatalogs.currentCatalog().get(exercise.exerciseCatalogID).bodyWeightPercentage,
                        user,
                        (AppTaskHandler.getInstance().user as User).ggetLastTW()
                            .getReEntryPercentage()
                    )
                    // Finds the last set already done, meaning actual reps above zero and an
                    // actual weight of zero or more, and stays -1 if there is none; with actual
                    // reps 8, 8, 0, 0 the index ends at 1.
                    var lastChosenWeightSetIndex: Int = -1
                    var totalSets: Int = 0
                    while (totalSets < exercise.trainingSetList.size) {
                        val trainingSet: TrainingSet =
                            exercise.trainingSetList.get(totalSets) as TrainingSet
                        if (trainingSet.actualReps > 0 && trainingSet.actualWeight >= 0.0f) {
                            lastChosenWeightSetIndex = totalSets
                        }
                        totalSets++
                    }
                    var correctedExercise: Exercise
                    // Three cases pick the new exercise: a deload is recalculated directly,
                    // keeping any done sets; with no done set the exercise is also recalculated
                    // directly; otherwise performIECCalc works from the last done set.
                    if (exercise.progressionStatus.equals(ProgressionStatus.Deload)) {
                        correctedExercise = iECCalc.calcDirectProgression(exercise, 1, 0, -1.0f)

                        // When sets are done, a clone of the current exercise keeps them and takes
                        // only the later sets' goal reps and goal weights from the deload result;
                        // with index 1 of four sets, sets 2 and 3 get new goals.
                        if (lastChosenWeightSetIndex != -1) {
                            val clonedExercise: Exercise = exercise.clone() as Exercise
                            for (trainingSetNr: Int in lastChosenWeightSetIndex + 1 until exercise.trainingSetList.size) {
                                val trainingSet: TrainingSet = clonedExercise.trainingSetList[trainingSetNr]
                                trainingSet.goalReps = (correctedExercise.trainingSetList[trainingSetNr] as TrainingSet).goalReps
                                trainingSet.setGoalWeight((correctedExercise.trainingSetList[trainingSetNr] as TrainingSet).goalWeight)
                            }
                            correctedExercise = clonedExercise
                        }
                    } else if (lastChosenWeightSetIndex == -1) {
                        correctedExercise = iECCalc.calcDirectProgression(exercise, 1, 0, -1.0f)
                    } else {
                        correctedExercise = iECCalc.performIECCalc(
                            exercise,
                            lastChosenWeightSetIndex,
                            false
                        )
                    }
                    Log.d(
                        FeatureTag.AVAILABLE_WEIGHTS.label,
                        "availableWeightsValid valid klick correctedPotExercise=" + correctedExercise
                    )
                    // Replaces the exercise in the dialog's training day at the position its
                    // identifier holds, so the day now holds the recalculated goals.
                    dialog.trainingDay.exerciseList[dialog.exerciseIdentifier.exercise] =
                        correctedExercise

                    // Saving happens only when the dialog has a stack watcher whose handler gives
                    // a non-null identifier, and the cast expects that handler to be an
                    // ExerciseActionHandler; the exercise saved is the one the identifier resolves
                    // from the repository's train data.
                    val stackPartWatcherHelper: StackPartWatcherHelper? =
                        dialog.stackPartWatcherHelper
                    if (stackPartWatcherHelper != null) {
                        val identifier: ExerciseIdentifier?
                        identifier =
                            (stackPartWatcherHelper.handler as ExerciseActionHandler).identifier
                        if (identifier != null) {
                            val isUpdating: Boolean = TrainingRepository.updating
                            val storedExercise: Exercise =
                                identifier.resolveExercise(TrainingRepository.getTrainData())
                            TrainingRepository.saveExercise(
                                identifier,
                                storedExercise,
                                false
                            )
                        }
                    }
                    // Each exercise in every training day of the user's last TW that shares the
                    // catalog ID gets the corrected increment stack, increment, stack parts and
                    // increment type, so the weights apply across all days of that TW.
                    for (trainingDay in (AppTaskHandler.getInstance()
                        .user as User).ggetLastTW()
                        .getTrainingDayList()) {
                        for (replacementExercise in trainingDay.exerciseList) {
                            if (replacementExercise.getExerciseCatalogID()
                                    .equals(correctedExercise.getExerciseCatalogID())
                            ) {
                                replacementExercise.setIncrementStack(correctedExercise.getIncrementStack())
                                replacementExercise.setIncrement(correctedExercise.getIncrement())
                                replacementExercise.setStackPartList(correctedExercise.getStackPartList())
                                replacementExercise.setIncrementType(correctedExercise.getIncrementType())
                            }
                        }
                    }
                    // The opener applies the confirmed weights to its exercise.
                    dialog.onIncrementDataSet?.invoke(weightList)
                    dialog.dismiss()
                    return
                }
                // Reached only when validation failed, and the dialog stays open so the list can
                // be edited.
                ExceptionUtils.makeText(dialog.requireContext(), reasonNotValid, 1).show()
                return
            }
            ACTION_ADD_INCREMENT -> {
                // The typed value is read from the text field inside the increment layout.
                val incrementWeightET: AppCompatEditText? = dialog.stackIncrementLayout.findViewById<TextInputEditText>(R.id.etdiyincrement_addweight)
                val fbList: ArrayList<Float> = dialog.adapter.items as ArrayList<Float>
                // A missing field, which fails at the !!, and text that does not parse as a float
                // both throw inside this try and end in the invalid_input toast; a comma is
                // changed to a dot first, so 2,5 reads as 2.5.
                try {
                    val uservalue = incrementWeightET!!.getText().toString()
                            .replace(",", ".").toFloat()
                    // The typed value is converted from the formatter's weight unit, the first
                    // entry of its ListSaver, to the SI unit, because the list stores SI values.
                    val value: Float =
                        ((dialog.unitFormatter.delegate as ListSaver).first as WeightUnit).toSIUnit(uservalue.toDouble())
                            .toFloat()

                    val entry: ExerciseCatalogEntry =
                        ExerciseCatalogs.currentCatalog().get(dialog.exercise.getExerciseCatalogID())
                    // Any body weight percentage above zero counts the catalog entry as a
                    // bodyweight exercise.
                    val isBodyweight = (entry.bodyWeightPercentage > 0f)

                    // The sign and zero checks use the typed value, while the duplicate check
                    // compares the converted value by exact float equality, so only an exact match
                    // is refused.
                    if (uservalue < 0) {
                        ExceptionUtils.makeTextFromResource(
                            dialog.requireContext(),
                            R.string.available_weights_small_weight_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (uservalue == 0f && !isBodyweight) { // a weight of 0 is only allowed for bodyweight exercises
                        ExceptionUtils.makeTextFromResource(
                            dialog.requireContext(),
                            R.string.available_weights_small_weight_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (fbList.contains(value)) {
                        ExceptionUtils.makeTextFromResource(
                            dialog.requireContext(),
                            R.string.available_weights_already_included_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The new value goes into the adapter's own list, and updateIncrementList
                        // gets both that list and the typed value.
                        fbList.add(value)
                        dialog.updateIncrementList(fbList, uservalue)
                    }
                } catch (e: Exception) {
                    ExceptionUtils.makeTextFromResource(
                        dialog.requireContext(),
                        R.string.invalid_input,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return
            }
            else -> {
                // Suggests the next weight from the current list: an empty list uses the dialog's
                // stdIncrement, a single 0 gives 0.1, and a single w gives 2w, so 2.5 becomes 5.0.
                val unitFormatter: DelegatingWrapper = dialog.unitFormatter
                val weightList: ArrayList<Float> = dialog.adapter.items as ArrayList<Float>
                val candidate: Float
                when (weightList.size) {
                    0 -> {
                        candidate = dialog.stdIncrement
                    }
                    1 -> {
                        candidate = if (weightList.get(0).equals(0.0f)) 0.1f else weightList.get(0) + weightList.get(0)
                    }
                    else -> {
                        // With two or more entries the step is the gap between the last two, at
                        // least 0.1, added to the larger of them: 2.5 then 5.0 gives a step of 2.5
                        // and 7.5, while 5.0 then 5.0 gives 5.1.
                        val secondLast: Float =
                            MiscUtils.getFromEnd(weightList as List<Float>?, 2) as Float
                        val last: Float = MiscUtils.getFromEnd(weightList as List<Float>?, 1) as Float
                        val step: Float = Math.max(0.1f, Math.abs(secondLast - last))
                        candidate = Math.max(secondLast, last) + step
                    }
                }
                // Round to a multiple of 1/40 in the user's unit
                val fromSIUnit: Double =
                    ((unitFormatter.delegate as ListSaver).first as WeightUnit).fromSIUnit(candidate.toDouble())
                // The candidate in the user's unit is scaled by 40, rounded with MathUtils.round,
                // divided back and converted to SI; 7.51 gives 300.4, which becomes 300 if
                // rounding is to the nearest, and so 7.5.
                val siUnit2: Float = ((unitFormatter.delegate as ListSaver).first as WeightUnit).toSIUnit(
                    MathUtils.round(fromSIUnit * 40) / 40.0
                ).toFloat()
                // This is the same list object read at the start of the branch, so the suggestion
                // is appended in place without a duplicate check.
                val fbWeightList: ArrayList<Float> = dialog.adapter.items as ArrayList<Float>
                fbWeightList.add(siUnit2)
                dialog.updateIncrementList(fbWeightList, siUnit2)
                return
            }
        }
    }

    /**
     * Action codes passed to the constructor; only these three have named branches, and every
     * other code reaches the suggestion branch.
     */
    private companion object {
        const val ACTION_BACK = 0
        const val ACTION_CONFIRM = 1
        const val ACTION_ADD_INCREMENT = 2
    }
}
