package de.pelnomex.tim.pelnomex.mfc_act.helpers

import app.common.ExerciseCatalogs
import coach.MuscleFocusMode
import app.headers.TrainingDayIdentifier
import de.talmeria.common.data.ExerciseCatalogEntry
import de.talmeria.common.data.Util3
import de.talmeria.common.data.training.TrainingDay
import de.talmeria.common.data.training.TrainingWeek
import de.talmeria.common.data.training.day.Exercise
import de.talmeria.common.data.training.day.exercise.TrainingSet
import de.talmeria.common.data.user.TrainData
import java.util.Locale
import stats.ExerciseSets

/* ───────────────────────── ExerciseHelper ─────────────────────────
 * reine Utility-Funktionen rund um Trainingspläne, Trainingstage
 * und Übungen.
 */
object ExerciseHelper {
    /** Übung hat mindestens den Anteil Float.MIN_VALUE erreicht? */
    @JvmStatic
    fun isStarted(e: Exercise): Boolean =
        MuscleFocusMode.reachedFraction(e, Float.MIN_VALUE)

    /** Übung hat mindestens zwei Drittel erreicht? */
    @JvmStatic
    fun isMostlyDone(ex: Exercise): Boolean =
        MuscleFocusMode.reachedFraction(ex, 0.6666667f)

    /** Satz hat Gewicht UND Wiederholung > 0 ? */
    @JvmStatic
    fun hasWeightAndReps(set: TrainingSet): Boolean =
        set.actualWeight > 0 && set.actualReps > 0

    /** Übung begonnen, aber nicht abgeschlossen? */
    @JvmStatic
    fun isStartedNotComplete(ex: Exercise): Boolean =
        isStarted(ex) && !MuscleFocusMode.isComplete(ex)

    /** Trainingstag abgeschlossen? */
    @JvmStatic
    fun isFinished(day: TrainingDay) = day.finishDate != null

    /** Trainingstag gestartet, aber NICHT abgeschlossen? */
    @JvmStatic
    fun isInProgress(day: TrainingDay) =
        (day.lastStartDate != null) && !isFinished(day)

    /** Trainingstag hat gespeicherte Fortschritte ohne Start/Ende? */
    @JvmStatic
    fun hasTrackedTimeOnly(day: TrainingDay): Boolean =
        day.lastStartDate == null &&
                day.finishDate     == null &&
                day.trackedTrainingTime > 0

    /* ────────── Zählungen & Aggregationen ────────── */

    @JvmStatic
    fun countCompletedExercises(day: TrainingDay): Int =
        day.exerciseList.count { MuscleFocusMode.isComplete(it) }

    /**
     * Sums planned sets over all exercises. An empty day gives 0.
     */
    @JvmStatic
    fun totalPlannedSets(day: TrainingDay): Int =
        day.exerciseList.sumOf { ExerciseSets.plannedSetCount(it) }

    /**
     * Counts finished days across every week of the plan, not just the last one.
     */
    @JvmStatic
    fun countFinishedDays(planDays: TrainData): Int =
        planDays.trainingPlan.sumOf { week ->
            week.trainingDayList.count { isFinished(it) }
        }

    @JvmStatic
    fun countFinishedDaysInWeek(week: TrainingWeek): Int =
        week.trainingDayList.count { isFinished(it) }

    @JvmStatic
    fun totalCompletedSets(day: TrainingDay): Int =
        day.exerciseList.sumOf { ExerciseSets.completedSetCount(it) }

    @JvmStatic
    fun countOpenDaysInWeek(week: TrainingWeek): Int =
        week.trainingDayList.count { !isFinished(it) }

    /**
     * Only the last week is searched, so an unfinished day in an earlier week is never returned.
     * Returns null for an empty plan.
     */
    @JvmStatic
    fun currentDay(planDays: TrainData): TrainingDay? =
        planDays.trainingPlan.lastOrNull()?.trainingDayList?.firstOrNull { isInProgress(it) }

    @JvmStatic
    fun inProgressPosition(planDays: TrainData): TrainingDayIdentifier? {

        if (planDays.trainingPlan.isEmpty()) return null
        // Position is (week index, day index) in the last week. For example, three weeks with the
        // second day running gives (2, 1).
        val dayWithinWeek = planDays.trainingPlan.last().trainingDayList
            .indexOfFirst { isInProgress(it) }
        return if (dayWithinWeek != -1)
            TrainingDayIdentifier(planDays.trainingPlan.lastIndex, dayWithinWeek)
        else null
    }

    /** The running day's position in the repository's plan (the training list's "running training" button). */
    @JvmStatic
    fun extractDay(repository: app.training2.TrainingRepository): TrainingDayIdentifier? =
        inProgressPosition(repository.getTrainData())

    /** The running day's position under the name the logout and the reset use. */
    @JvmStatic
    fun getCurrentTrainingDay(planDays: TrainData): TrainingDayIdentifier? = inProgressPosition(planDays)

    /* ────────── Kleine Helfer ────────── */

    @JvmStatic
    fun catalogEntry(ex: Exercise): ExerciseCatalogEntry? =
        ExerciseCatalogs.entries()[ex.exerciseCatalogID]

    /**
     * Picks the latest finish date across all weeks. On ties maxByOrNull keeps the first one, and
     * the result is null if no day is finished.
     */
    @JvmStatic
    fun lastFinishedDay(planDays: TrainData): TrainingDay? =
        planDays.trainingPlan.asSequence()
            .flatMap { it.trainingDayList }
            .filter { isFinished(it) }
            .maxByOrNull { it.finishDate.time }

    @JvmStatic
    fun exerciseNamesAndIds(day: TrainingDay, useUpper: Boolean): Pair<List<String>, List<Int>> {
        val names = mutableListOf<String>()
        val ids   = mutableListOf<Int>()

        day.exerciseList.forEach { ex ->
            val cat = ExerciseCatalogs.entries()[ex.exerciseCatalogID]
            // useUpper true keeps exercises that reached half, false keeps the rest. The catalog
            // entry must exist or the !! throws.
            if (useUpper == MuscleFocusMode.reachedFraction(ex, .5f)) {
                names += ExerciseCatalogs.displayName(cat!!, Locale.GERMAN)
                ids   += ex.exerciseCatalogID
            }
        }
        return Pair(names, ids)
    }

    @JvmStatic
    fun weekExerciseNamesAndIds(week: TrainingWeek, useUpper: Boolean): Pair<List<String>, List<Int>> {
        val names = mutableListOf<String>()
        val ids   = mutableListOf<Int>()
        // Days are concatenated in order, so the same catalog id can appear more than once.
        for (d in week.trainingDayList) {
            val d2 = exerciseNamesAndIds(d, useUpper)
            names += d2.first
            ids   += d2.second
        }
        return Pair(names, ids)
    }

    @JvmStatic
    fun trainingVolume(
        ex: Exercise,
        correctWeight: Float,
        offset: Float
    ): Double {
        // Sums adjusted weight times reps per set. Adjusted weights 40 and 50 with 10 and 8 reps
        // give 400 + 400 = 800. No sets gives 0.0.
        var volume = 0.0
        ex.trainingSetList.forEach { set ->
            val w = Util3.getAdditionalWeight(
                set.actualWeight, correctWeight, offset
            )
            volume += w.toDouble() * set.actualReps
        }
        return volume
    }

    /* The same checks under the names other screens call them by. */

    @JvmStatic
    fun isRunning(day: TrainingDay) = isInProgress(day)

    @JvmStatic
    fun isDayActive(day: TrainingDay) = isInProgress(day)

    @JvmStatic
    fun isDayFinished(day: TrainingDay) = isFinished(day)

    @JvmStatic
    fun isDayCompleted(day: TrainingDay) = isFinished(day)

    @JvmStatic
    fun isCountable(day: TrainingDay) = isFinished(day)

    /** The day whose training runs: the main button goes on to its next exercise. */
    @JvmStatic
    fun isLastTrainingDay(day: TrainingDay) = isInProgress(day)

    /** Paused: trained for a while, neither running nor finished. */
    @JvmStatic
    fun isDayInProgress(day: TrainingDay) = hasTrackedTimeOnly(day)

    @JvmStatic
    fun isPaused(day: TrainingDay) = hasTrackedTimeOnly(day)

    /** The day was started (it may be finished): it has a summary to show. */
    @JvmStatic
    fun isNotEmptyStackPart(day: TrainingDay) = day.lastStartDate != null

    @JvmStatic
    fun hasStartedExercises(day: TrainingDay) = day.exerciseList.any { isStarted(it) }

    /** A day counts as started once one of its exercises is. */
    fun isStarted(day: TrainingDay) = hasStartedExercises(day)

    @JvmStatic
    fun countFinishedExercises(day: TrainingDay) = countCompletedExercises(day)

    @JvmStatic
    fun countCompletedTrainings(planDays: TrainData) = countFinishedDays(planDays)

    @JvmStatic
    fun countFinishedTrainings(week: TrainingWeek) = countFinishedDaysInWeek(week)

    @JvmStatic
    fun countRemainingDays(week: TrainingWeek) = countOpenDaysInWeek(week)

    /** Exercises of the week that are not complete, over all its days. */
    @JvmStatic
    fun countUnfinished(week: TrainingWeek): Int =
        week.trainingDayList.sumOf { day -> day.exerciseList.count { !MuscleFocusMode.isComplete(it) } }

    @JvmStatic
    fun isDone(ex: Exercise) = MuscleFocusMode.isComplete(ex)

    @JvmStatic
    fun isCompleted(ex: Exercise) = MuscleFocusMode.isComplete(ex)

    /** An exercise with sets done but not all (the training notification's active exercise). */
    @JvmStatic
    fun isInProgress(ex: Exercise) = isStartedNotComplete(ex)

    @JvmStatic
    fun isPartlyFinished(ex: Exercise) = isStartedNotComplete(ex)

    @JvmStatic
    fun isTrackedExercise(ex: Exercise) = isStarted(ex)

    @JvmStatic
    fun hasPerformedSets(ex: Exercise) = isStarted(ex)

    @JvmStatic
    fun isSetCompleted(set: TrainingSet) = hasWeightAndReps(set)

    @JvmStatic
    fun isSetDone(set: TrainingSet) = hasWeightAndReps(set)

    @JvmStatic
    fun isValidSet(set: TrainingSet) = hasWeightAndReps(set)

    @JvmStatic
    fun completedSets(day: TrainingDay) = totalCompletedSets(day)

    @JvmStatic
    fun totalSets(day: TrainingDay) = totalPlannedSets(day)

    @JvmStatic
    fun findCurrentDay(planDays: TrainData) = inProgressPosition(planDays)

    @JvmStatic
    fun getLastTrainingDay(planDays: TrainData) = lastFinishedDay(planDays)

    /** The exercise being trained: the first unfinished one of the running day, if any. */
    @JvmStatic
    fun getActiveExercise(planDays: TrainData): Exercise? =
        currentDay(planDays)?.exerciseList?.firstOrNull { !MuscleFocusMode.isComplete(it) }

    @JvmStatic
    fun catalogEntryOf(ex: Exercise) = catalogEntry(ex)

    @JvmStatic
    fun getExerciseCatalogEntry(ex: Exercise) = catalogEntry(ex)

    @JvmStatic
    /** The names and catalog ids (as text, for the training events) of the day's trained or untrained exercises. */
    fun getExercisesTrainedOrNot(day: TrainingDay, useUpper: Boolean): Pair<MutableList<String>, MutableList<String>> =
        exerciseNamesAndIds(day, useUpper).let { (names, ids) -> Pair(names.toMutableList(), ids.map { it.toString() }.toMutableList()) }

    @JvmStatic
    fun calculateVolumeFor1RM(ex: Exercise, correctWeight: Float, offset: Float) = trainingVolume(ex, correctWeight, offset)

    /** The label of the day screen's add button (a string resource). */
    @JvmStatic
    fun addExerciseLabel(day: TrainingDay): Int = de.pelnomex.tim.mfc.R.string.training_add_exercise
}

/* The checks as extensions, where screens call them on the exercise or day itself. */

val Exercise.catalogEntry: ExerciseCatalogEntry?
    get() = ExerciseHelper.catalogEntry(this)

fun Exercise.isCompleted() = MuscleFocusMode.isComplete(this)

fun Exercise.isFinished() = MuscleFocusMode.isComplete(this)

fun Exercise.hasCompletedSets() = ExerciseHelper.isStarted(this)

fun TrainingDay.isCompleted() = ExerciseHelper.isFinished(this)

fun TrainingDay.isFinished() = ExerciseHelper.isFinished(this)

/** A finished day is locked: its exercises can no longer be swapped, removed or reordered. */
fun isLocked(day: TrainingDay) = ExerciseHelper.isFinished(day)

/** Whether any set of the exercise was logged (the day screen's card summary). */
@JvmName("hasCompletedSetsOf")
fun hasCompletedSets(ex: Exercise) = ExerciseHelper.isStarted(ex)

/**
 * Whether the set was logged: its actual reps and weight are filled (the filled-set rule of
 * BackwardCompat.allSetsFilled). Its check mark does not survive a copy of the set, and the
 * logging copies the exercise.
 */
fun isCompleted(set: TrainingSet) = set.actualReps >= 1 && set.actualWeight >= 0f

/** Whether the exercise is one of the user's own (custom) exercises of the current plan. */
fun Exercise.isUserDefined(): Boolean =
    app.training2.TrainingRepository.getTrainData().customExercises.orEmpty().any { it.newID == exerciseCatalogID }

/** Whether the exercise carries the plan's egv mark (the training screen's green frame). */
fun Exercise.isACoachExercise(): Boolean = egv == true
