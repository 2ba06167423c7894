/*
 * Handles the check-next-set broadcast and ignores every other action. It reads a training day and
 * an exercise index from the intent, pairs them with the plan's last week index from
 * AppUtils.getLastIndex, and returns quietly unless all three are in range. It then reads the
 * active set's reps, RIR and weight and passes them to SetCheckLogic.checkSet, with the IER
 * setting read from the notification preferences.
 */
package de.pelnomex.tim.pelnomex.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import analytics.json.FeatureTag
import analytics.json.PrefKey
import app.callbacks.AppUtils
import app.core.AppTaskHandler
import app.headers.ExerciseIdentifier
import app.training.ui.BasicSetData
import app.training2.SetCheckLogic
import app.training2.TrainingRepository
import de.pelnomex.tim.mfc.R
import de.talmeria.common.data.Util3
import preferences.NotificationSettings
import reporting.ErrorReporter

class TrainingActionReceiver : BroadcastReceiver() {
    override fun onReceive(ctx: Context?, intent: Intent?) {
        if (ctx == null) return
        when (intent?.action) {
            "de.pelnomex.tim.mfc.ACTION_CHECK_NEXT_SET" -> {
                // A missing extra becomes -1, which the range checks below reject.
                val trainingDay = intent!!.getIntExtra("trainingDay", -1)
                val exerciseIdx = intent.getIntExtra("exerciseIndex", -1)
                val me = AppTaskHandler.getInstance().me
                val lwi = AppUtils.getLastIndex(me.trainData.trainingPlan)
                val exId = ExerciseIdentifier(lwi, trainingDay, exerciseIdx)

                // Each index is checked against its own list before the next lookup uses it, and
                // an out-of-range value returns without any message to the user.
                if (lwi < 0 || lwi >= me.trainData.trainingPlan.size)
                    return
                val w = me.trainData.trainingPlan[lwi]
                if (trainingDay < 0 || trainingDay >= w.trainingDayList.size)
                    return
                val m = w.trainingDayList[trainingDay]
                if (exerciseIdx < 0 || exerciseIdx >= m.exerciseList.size)
                    return

                val dataStore = TrainingRepository.getInstance()
                val week = me.trainData.trainingPlan[lwi]
                val exercise = exId.resolveExercise(me.trainData)
                val logic = SetCheckLogic(dataStore, true, week, exercise, exId)

                val prefs = NotificationSettings(ctx)
                // When no value is stored under this key, the default is the TRUE label, so isIer
                // is true unless a different value was saved.
                val isIer = prefs.preferences.getString(PrefKey.KEY_IER.label, PrefKey.TRUE.label) == PrefKey.TRUE.label

                // Failures inside this block are reported and shown to the user, not rethrown.
                try {
                    val activeSetIdx = exId.resolveExercise(me.trainData).activeSetIndex
                    Log.d(FeatureTag.TRAINING_LOGIC.label, "default checkSet was called for set $activeSetIdx IER=$isIer")
                    // The active set index is not range-checked; an index outside the set list
                    // throws here and ends up in the catch below.
                    val set = exercise.getTrainingSetList().get(activeSetIdx)
                    val origReps = set.getRelevantReps()
                    // The weight passed on is computed by Util3.getAdditionalWeight from the set's
                    // weight, the week's training body weight and the logic's body weight
                    // percentage.
                    val weightBodyWeight = Util3.getAdditionalWeight(set.getRelevantWeight(), week.trainingBodyWeight, logic.bodyWeightPercentage2())
                    val rir = set.getRelevantRir()
                    val reps = origReps
                    val weight = weightBodyWeight

                    logic.checkSet(activeSetIdx, BasicSetData(weight, rir, reps), isIer)
                } catch (e: Exception) {
                    ErrorReporter.getInstance().recordException(e)
                    Toast.makeText(ctx, R.string.training_check_set_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
