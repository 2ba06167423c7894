/*
 * Validates one set of a single exercise against the workout's state, the set order and the rep
 * and weight limits. It then writes a new Exercise built from the held one back through
 * TrainingRepository.saveExercise, which puts it into the user's plan and notifies subscribers.
 * checkSet is the main path: validateSet runs first and throws ConditionFailedException carrying a
 * CheckResult on any rule failure. After that the set is checked, logged to analytics, optionally
 * recalculated by ProgressionCalculator, saved, and a result is picked from the reps and the
 * weight increment. editGoal and uncheckSet reuse getSet, resolveWeight and the two validators.
 */
package app.training2

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.ExerciseCatalogs
import app.core.AppTaskHandler
import reporting.ErrorReporter
import app.headers.ExerciseIdentifier
import app.headers.ProgressionCalculator
import app.headers.allSetsFilled
import analytics.json.FeatureTag as Logs
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsLogger
import app.training.TrainingState
import app.training.ui.BasicSetData
import de.talmeria.common.data.DatenbankDummy
import de.talmeria.common.data.User
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.talmeria.core.service.restful.AppController
import de.pelnomex.tim.pelnomex.mfc_act.helpers.UiHelper
import kotlin.math.abs

class SetCheckLogic(
    repository: TrainingRepository,
    val ierEnabled: Boolean,
    val week: TrainingWeek,
    exercise: Exercise,
    val location: ExerciseIdentifier,
) {
    val exercise: Exercise = exercise
    /**
     * Resolved once at construction, so checkWorkoutState judges this day as it stood when the
     * object was built.
     */
    val trainingDay = week.trainingDayList[location.day]

    fun checkSet(
       setIndex: Int,
       data: BasicSetData,
       completeExercise: Boolean
    ): CheckResult {
        Log.d(Logs.TRAINING_LOGIC.label, "checkSet was called for set $setIndex and data: $data. IER=${completeExercise}")
       // Runs before any change, so a rejected set leaves the plan untouched.
       validateSet(setIndex, data)
        val reps = data.reps
        val weight = this.resolveWeight(data.weight)
        val set = this.getSet(setIndex)
        // validateReps caps reps at 55, so the Byte conversion cannot overflow.
        set.actualReps = reps.toByte()
        set.actualRir = data.rir
        set.actualWeight = Util3.getFullWeight(weight, week.trainingBodyWeight, this.bodyWeightPercentage2())
        set.clearAdjustedValues()
        set.isCheckboxChecked = true
        var newEx = Exercise(exercise)
        // Advancing activeSetIndex enforces order: validateSet demands activeSetIndex == setIndex,
        // and uncheckSet demands activeSetIndex - 1 == setIndex. After checking set 2, active is 3
        // and only set 2 can be unchecked.
        newEx.activeSetIndex = setIndex + 1
        newEx.trainingSetList[setIndex] = set
        val checkedEx = newEx

        // A negative goalWeight counts as no weight goal. Goal 8 reps, weight -1, RIR 2 matches
        // any weight logged with 8 reps at RIR 2.
        val equalToGoal = set.actualReps == set.goalReps &&
            (set.goalWeight < 0f || set.goalWeight == set.actualWeight) &&
            set.goalRir == set.actualRir
        // RIR 2 gives RPE 8.
        val rpe = 10f - data.rir
        // An analytics failure is reported and swallowed, so the check still completes.
        try {
            val analytics = FirebaseAnalytics.getInstance(AppController.appContext)
            val bundle = Bundle()
            bundle.putInt("tsID", setIndex)
            bundle.putInt("reps", reps)
            bundle.putFloat("weight", weight)
            bundle.putFloat("rpe", rpe)
            bundle.putBoolean("equalToGoal", equalToGoal)
            analytics.logEvent("log_set", bundle)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
            UiHelper.logMessage("FBFehler bei: start_training_click ")
            ErrorReporter.getInstance().recordException(e)
        }
        if (completeExercise) {
            val setLoaded = newEx.trainingSetList[setIndex]
            val reps2 = setLoaded.actualReps
            val weight2 = setLoaded.actualWeight
            val rir = setLoaded.actualRir

            // Only checks reps and weight
            val wasEmpty = (reps2 > 0 && weight2 > 0f)

            var rc = ProgressionCalculator(
                week.trainingBodyWeight,
                bodyWeightPercentage2(),
                AppTaskHandler.getInstance().second as User,
                week.reEntryPercentage
            )
            newEx = rc.performIECCalc(newEx, setIndex, true)

            for (set in newEx.trainingSetList) set.clearAdjustedValues()
            if (wasEmpty) {
            } else {
                val finalSet = newEx.trainingSetList[setIndex] as TrainingSet
                finalSet.goalReps = reps2
                finalSet.goalWeight = weight2
                finalSet.actualReps = reps2
                finalSet.actualWeight = weight2
                finalSet.actualRir = rir
            }
        }
        // uncheckSet sets this flag to true; checking a set always resets it.
        newEx.ierWasExecuted = false
        // Local persistence (saveUserLocal) happens only once every set is filled; until then the
        // change is only held in memory and announced.
        saveExercise(newEx, newEx.allSetsFilled())
        if(newEx.allSetsFilled()){
            AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_COMPLETE)
            // Only for week index 0: the estimate is copied to the same catalog exercise on the
            // week's other days whose last set has no logged weight (negative actualWeight).
            if(location.week == 0){
                val oneRMfromBW = ProgressionCalculator.estimateExerciseMax(checkedEx)

                // copy EGV to the same exercise on the other days
                TrainingWeek(this.week) .trainingDayList.forEachIndexed { i, day ->
                    day.exerciseList.forEachIndexed { k, item ->
                        val egvTargetCandidate = item
                        if (i != location.day && egvTargetCandidate.exerciseCatalogID == exercise.exerciseCatalogID) {
                            // last() throws on an exercise with no sets.
                            if ((egvTargetCandidate.trainingSetList.last()).actualWeight < 0f){
                                val copyTo = ExerciseIdentifier(location.week, i, k)
                                val user = AppTaskHandler.getInstance().second as User
                                val bwFactor = week.trainingBodyWeight
                                var adoptExercise = Exercise(egvTargetCandidate)

                                // Without a usable estimate the target is only flagged with egv.
                                if(oneRMfromBW < 0f){
                                    adoptExercise.egv = true
                                }else{

                                    //do IEC
                                    val exCat = DatenbankDummy.getCatalogGerman(user)[adoptExercise.exerciseCatalogID]
                                    val bwPct = exCat.bodyWeightPercentage
                                    val set = TrainingSet((adoptExercise.trainingSetList[0]) as TrainingSet)
                                    adoptExercise.trainingSetList.add(0, set)
                                    set.actualReps = 1
                                    set.actualRpe = 10f
                                    set.actualWeight = oneRMfromBW

                                    var rc = ProgressionCalculator(
                                        bwFactor,
                                        bwPct,
                                        user,
                                        null
                                    )
                                    adoptExercise = rc.performIECCalc(adoptExercise, 0, true)
                                    adoptExercise.trainingSetList.removeAt(0) //one rep max

                                    adoptExercise.egv = true
                                }
                                adoptExercise.egv = true
                                TrainingRepository.saveExercise(copyTo, adoptExercise, false)
                                Log.d(
                                    Logs.TRAINING_LOGIC.label,
                                    "Copying EGV from exercise at $location to $copyTo"
                                )
                            }
                        }
                    }
                }
            }

            // A complete exercise stops its rest-timer state; otherwise the state restarts from
            // its initial value.
            TrainingRepository.exerciseCache.stateFor(location).stop()
        }else{
            val state = TrainingRepository.exerciseCache.stateFor(location)
            state.start(state.initialValue)
        }
        // Types 1 and 2 require the entered weight (before body-weight combination) to lie on an
        // increment stack. Type 1 builds the stack from the body-weight flag and the user's weight
        // unit; type 2 uses the stored stack.
        if (exercise.incrementType == 1 || exercise.incrementType == 2) {
            val r0: ArrayList<Float?>
            if (exercise.incrementType == 1)
            {
                val catEx2 = ExerciseCatalogs.currentCatalog()[exercise.exerciseCatalogID]
                r0 = exercise.ggetIncrementStackFromParts(
                    catEx2.bodyWeightPercentage > 0,
                    (AppTaskHandler.getInstance().second as User).miscData.weightUnit
                )
            } else
            {
                r0 = exercise.incrementStack
            }
            if (!r0.isEmpty()) {
                for (e2 in r0) {
                    val i2 = e2!!
                    // With a stack of [2.5, 5.0, 7.5], a weight of 5.0 returns OKAY, or
                    // WARN_HIGH_REPS above 25 reps. A weight of 6 falls through to
                    // WARN_INCREMENT_NOT_FITTING.
                    if (abs(i2 - weight) < 0.001f) { // i2 == weight
                        return if (reps > 25)
                            CheckResult.WARN_HIGH_REPS
                        else
                            CheckResult.OKAY
                    }
                }
                AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_INCREMENT_ER)
                return CheckResult.WARN_INCREMENT_NOT_FITTING
            }
            // An empty stack also counts as not fitting. All warnings here come after the save, so
            // the set stays checked.
            AnalyticsLogger.logBasicEvent(AnalyticsEvent.EX_INCREMENT_ER)
            return CheckResult.WARN_INCREMENT_NOT_FITTING
        }
        // 25 reps is OKAY and 26 warns, while validateReps still accepts up to 55.
        return if (reps > 25) CheckResult.WARN_HIGH_REPS else CheckResult.OKAY
    }

    fun validateSet(setIndex: Int, data: BasicSetData) {
        // Order of checks: workout state, then set order, then reps, then weight.
        this.checkWorkoutState(false)
        if (this.exercise.activeSetIndex != setIndex) {
            throw ConditionFailedException(CheckResult.ERROR_WRONG_TRAINING_ORDER)
        }
        validateReps(data)
        validateWeight(resolveWeight(data.weight))
    }

    fun checkWorkoutState(ignoreUnstartedAndPaused: Boolean) {
        // The flag relaxes only NOT_STARTED and PAUSED; FINISHED and PREVIOUS_WEEK always throw.
        // editGoal passes true, while checkSet and uncheckSet pass false.
        when (TrainingState.resolveState(this.trainingDay, this.ierEnabled)) {
            TrainingState.NOT_STARTED -> {
                if (!ignoreUnstartedAndPaused) throw ConditionFailedException(CheckResult.ERROR_UNSTARTED_WORKOUT)
            }
            TrainingState.PAUSED -> {
                if (!ignoreUnstartedAndPaused) throw ConditionFailedException(CheckResult.ERROR_PAUSED_WORKOUT)
            }
            TrainingState.RUNNING -> {
            }
            TrainingState.FINISHED -> throw ConditionFailedException(CheckResult.ERROR_FINISHED_WORKOUT)
            TrainingState.PREVIOUS_WEEK -> throw ConditionFailedException(CheckResult.ERROR_FINISHED_WEEK)
        }
    }

    companion object {
     fun validateReps(data: BasicSetData) {
            // -1 marks unentered reps and gets its own error before the range checks, which accept
            // 1 to 55.
            if (data.reps == -1) {
                throw ConditionFailedException(CheckResult.ERROR_REPS_INVALID)
            }
            if (data.reps <= 0) {
                throw ConditionFailedException(CheckResult.ERROR_REPS_NOT_GREATER_THAN_ZERO)
            }
            if (data.reps > 55) {
                throw ConditionFailedException(CheckResult.ERROR_REPS_TOO_HIGH)
            }
        }
    }

    @Throws(ConditionFailedException::class)
    fun validateWeight(weight: Float) {
        // Accepts 0 to 600. Weights below 0.1 pass only when the catalog gives the exercise a
        // positive body-weight percentage, so 0.05 passes on such an exercise and fails on others.
        if (weight > 600) {
            throw ConditionFailedException(CheckResult.ERROR_WEIGHT_TOO_HIGH)
        } else if (weight < 0) {
            throw ConditionFailedException(CheckResult.ERROR_WEIGHT_NEGATIVE)
        } else if (!hasBodyWeight() && weight < 0.1f) {
            throw ConditionFailedException(CheckResult.ERROR_WEIGHT_TOO_LOW)
        }
    }

    @Throws(ConditionFailedException::class)
    fun editGoal(setIndex: Int, data: BasicSetData) {
        Log.d(Logs.TRAINING_LOGIC.label, "editGoal was called for set $setIndex and data: $data")
        this.checkWorkoutState(true)

        validateReps(data)
        val weight: Float = this.resolveWeight(data.weight)
        validateWeight(weight)

        val set = getSet(setIndex)

        set.goalReps = data.reps.toByte()
        set.goalWeight = Util3.getFullWeight(weight, week.trainingBodyWeight, bodyWeightPercentage2())

        val newEx = Exercise(exercise)
        newEx.trainingSetList[setIndex] = set
        saveExercise(newEx, true)
    }

    /**
     * Looked up in the current catalog on every call; hasBodyWeight and weight resolution depend
     * on it.
     */
    fun bodyWeightPercentage2(): Float {
        val catEx = ExerciseCatalogs.currentCatalog()[this.exercise.exerciseCatalogID]
        return catEx.bodyWeightPercentage
    }

    fun getSet(setIndex: Int): TrainingSet {
        // An index outside the set list raises ERROR_SILENT instead of an index exception.
        val trainingSet: TrainingSet = exercise.trainingSetList.getOrNull(setIndex)
            ?: throw ConditionFailedException(CheckResult.ERROR_SILENT)
        return TrainingSet(trainingSet)
    }

    fun resolveWeight(weight: Float): Float {
        if (weight == -1f) {
            // A weight of -1 means none entered. It resolves to 0 only when the exercise has body
            // weight and incrementType 3; otherwise it raises ERROR_WEIGHT_NOT_NUMBER.
            if (!(!hasBodyWeight() || exercise.incrementType != 3))
                return 0f
            throw ConditionFailedException(CheckResult.ERROR_WEIGHT_NOT_NUMBER)
        }
        return weight
    }

    fun hasBodyWeight(): Boolean {
       return this.bodyWeightPercentage2() > 0f
    }

    @Throws(ConditionFailedException::class)
    fun uncheckSet(setIndex: Int) {
        Log.d(Logs.TRAINING_LOGIC.label, "uncheckSet was called for set $setIndex")
        this.checkWorkoutState(false)
        // Only the most recently checked set can be unchecked.
        if(exercise.activeSetIndex - 1 != setIndex){
            throw ConditionFailedException(CheckResult.ERROR_WRONG_TRAINING_ORDER)
        }

        val set = getSet(setIndex)
        set.isCheckboxChecked = false
        // The logged values move into the adjusted fields before the actual values are reset to
        // -1.
        set.copyActualToAdjusted()
        set.actualReps = (-1).toByte()
        set.actualWeight = -1f
        set.actualRpe= -1f


        val newEx = Exercise(exercise)
        newEx.trainingSetList[setIndex] = set
        newEx.activeSetIndex = setIndex
        newEx.ierWasExecuted = true
        // Stops the rest-timer state. The save does not persist locally, unlike a completing
        // checkSet.
        TrainingRepository.exerciseCache.stateFor(this.location).stop()
        saveExercise(newEx, false)
    }

    fun saveExercise(
        exercise: Exercise,
        updateTrainData: Boolean
    ) {
        // Always writes to this object's location, whatever exercise is passed.
        TrainingRepository.saveExercise(this.location, exercise, updateTrainData)
    }
}
