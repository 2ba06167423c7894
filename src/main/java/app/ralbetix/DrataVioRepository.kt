/*
 * Imports a downloaded bundle of workouts and catalog exercises into the database, reads workouts
 * back as summaries or as full section and exercise trees, and recomputes each workout's total
 * time from that tree. Every database access goes through HealthUtils.runInTransactionWithRetry
 * with a small action object; reads here pass true, false and writes pass false, true. In
 * saveBundle the order of writes matters: the workout's returned id is the parent of its sections,
 * and each section's returned id is the parent of its exercises. Only after all of these are
 * stored is the summary reloaded and passed to updateWorkoutDuration, which rebuilds the tree
 * through loadWorkoutDetail. The companion maps enums to and from their stored names.
 */
package app.ralbetix

import app.callbacks.Database
import app.dratavio.DrataVioQueries
import app.teldavo.CatalogExercise
import app.teldavo.Difficulty
import app.teldavo.Equipment
import app.teldavo.Exercise2
import app.teldavo.ExerciseData
import app.teldavo.MuscleRegion2
import app.teldavo.Section
import app.teldavo.SectionData
import app.teldavo.SectionType
import app.teldavo.Workout
import app.teldavo.WorkoutCategory
import app.teldavo.WorkoutData
import app.effects.SwitchLambda
import app.health.util.HealthUtils
import app.ui.DbQueryFunction
import app.ui3.LambdaDispatcher
import ji.Executor2
import de.talmeria.common.data.training.Muscle
import de.talmeria.common.dto.dratavio.DtoDrataVioBundle

class DrataVioRepository(val database: Database) {

    /**
     * Each of these fields is built once, when the repository is constructed, from a numeric code
     * and, for every field except catalogDao, a reference back to this repository.
     */
    val workoutDao = DrataVioInsertAdapter(0, this)
    val summaryDao= MenuContent(2, this)
    val detailDao = MenuContent(3, this)
    val catalogDao =   BundleSource(2)
    val bundleDao = DrataVioUpdateAdapter(0, this)


    val workoutFlow = Executor2(DrataVioInsertAdapter(1, this), DrataVioUpdateAdapter(1, this))



    /**
     * Each toString function has a matching parse function that reverses it exactly. Because every
     * when expression covers an enum subject, a new enum constant stops the toString side
     * compiling until it gets a case. The parse side compiles anyway and then throws
     * IllegalArgumentException for the new name, so both sides must be changed together.
     */
    companion object {

        //DIFFICULTY

        fun difficultyToString(d: Difficulty): String = when (d) {
            Difficulty.BEGINNER -> "BEGINNER"
            Difficulty.INTERMEDIATE -> "INTERMEDIATE"
            Difficulty.PRO -> "PRO"
            Difficulty.UNKNOWN -> "UNKNOWN"
        }

        fun parseDifficulty(value: String): Difficulty = when (value) {
            "BEGINNER" -> Difficulty.BEGINNER
            "INTERMEDIATE" -> Difficulty.INTERMEDIATE
            "PRO" -> Difficulty.PRO
            "UNKNOWN" -> Difficulty.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        //EQUIPMENT

        fun equipmentToString(e: Equipment): String = when (e) {
            Equipment.BODYWEIGHT -> "BODYWEIGHT"
            Equipment.DUMBBELLS -> "DUMBBELLS"
            Equipment.UNKNOWN -> "UNKNOWN"
        }

        fun parseEquipment(value: String): Equipment = when (value) {
            "BODYWEIGHT" -> Equipment.BODYWEIGHT
            "DUMBBELLS" -> Equipment.DUMBBELLS
            "UNKNOWN" -> Equipment.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        //MUSCLE REGION

        fun muscleRegionToString(m: MuscleRegion2): String = when (m) {
            MuscleRegion2.UPPER_BODY -> "UPPER_BODY"
            MuscleRegion2.LOWER_BODY -> "LOWER_BODY"
            MuscleRegion2.FULL_BODY -> "FULL_BODY"
            MuscleRegion2.UNKNOWN -> "UNKNOWN"
        }

        fun parseMuscleRegion(value: String): MuscleRegion2 = when (value) {
            "UPPER_BODY" -> MuscleRegion2.UPPER_BODY
            "LOWER_BODY" -> MuscleRegion2.LOWER_BODY
            "FULL_BODY" -> MuscleRegion2.FULL_BODY
            "UNKNOWN" -> MuscleRegion2.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        //CATEGORY

        fun categoryToString(c: WorkoutCategory): String = when (c) {
            WorkoutCategory.STRENGTH -> "STRENGTH"
            WorkoutCategory.MOBILITY -> "MOBILITY"
            WorkoutCategory.CORE_ABS -> "CORE_ABS"
            WorkoutCategory.UNKNOWN -> "UNKNOWN"
        }

        fun parseCategory(value: String): WorkoutCategory = when (value) {
            "STRENGTH" -> WorkoutCategory.STRENGTH
            "MOBILITY" -> WorkoutCategory.MOBILITY
            "CORE_ABS" -> WorkoutCategory.CORE_ABS
            "UNKNOWN" -> WorkoutCategory.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        //MUSCLE

        fun muscleToString(m: Muscle): String = when (m) {
            Muscle.Abs -> "Abs"
            Muscle.Quad -> "Quad"
            Muscle.Triceps -> "Triceps"
            Muscle.Hamstring -> "Hamstring"
            Muscle.Biceps -> "Biceps"
            Muscle.Chest -> "Chest"
            Muscle.Glute -> "Glute"
            Muscle.Back -> "Back"
            Muscle.Backextensor -> "Backextensor"
            Muscle.Calve -> "Calve"
            Muscle.Sidedelt -> "Sidedelt"
            Muscle.Frontdelt -> "Frontdelt"
            Muscle.Reardelt -> "Reardelt"
            Muscle.UpperBack -> "UpperBack"
            Muscle.Traps -> "Traps"
            Muscle.Adductor -> "Adductor"
            Muscle.Forearm -> "Forearm"
        }

        fun parseMuscle(value: String): Muscle = when (value) {
            "Abs" -> Muscle.Abs
            "Quad" -> Muscle.Quad
            "Triceps" -> Muscle.Triceps
            "Hamstring" -> Muscle.Hamstring
            "Biceps" -> Muscle.Biceps
            "Chest" -> Muscle.Chest
            "Glute" -> Muscle.Glute
            "Back" -> Muscle.Back
            "Backextensor" -> Muscle.Backextensor
            "Calve" -> Muscle.Calve
            "Sidedelt" -> Muscle.Sidedelt
            "Frontdelt" -> Muscle.Frontdelt
            "Reardelt" -> Muscle.Reardelt
            "UpperBack" -> Muscle.UpperBack
            "Traps" -> Muscle.Traps
            "Adductor" -> Muscle.Adductor
            "Forearm" -> Muscle.Forearm
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        //SECTIONTYPE
        fun parseSectionType(value: String): SectionType = when (value) {
            "WARM_UP" -> SectionType.WARM_UP
            "TRAINING" -> SectionType.TRAINING
            "COOLDOWN" -> SectionType.COOLDOWN
            "UNKNOWN" -> SectionType.UNKNOWN
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

    }


    /////////////////////////////////////UPDATE WORKOUT TOTALTIME////////////////////////////////////////////////////////////////////////////
    suspend fun updateWorkoutDuration(
        workoutSummary: Workout,
        pauseSeconds: Int
    ) {

        // 1. Workout-Detail laden
        val workoutDetail = loadWorkoutDetail(workoutSummary.id) ?: return

        // 2. Gesamtzeit berechnen
        var totalDuration = 0

        // Total time is the sum, over every section round and every exercise, of exercise time
        // plus pauseSeconds plus that round's own pause. Example: 2 repetitions, one exercise of
        // 30 with durationPause [10] and pauseSeconds 5 gives 30+5+10 = 45 and 30+5+0 = 35, so 80
        // in total.
        for (sectionData in workoutDetail.sections) {
            val repetitions = sectionData.section.repetitions

            // A section with 0 or negative repetitions gives an empty range and adds nothing.
            for (round in 0 until repetitions) {
                for (ex in sectionData.exercises) {

                    val exerciseTime = ex.exercise.durationExercise
                    // When durationPause has fewer entries than there are rounds, getOrElse makes
                    // the missing rounds count 0 instead of throwing.
                    val pauseTime = ex.exercise.durationPause.getOrElse(round) { 0 }

                    totalDuration += exerciseTime
                    totalDuration += pauseSeconds   // außerhalb der Übung
                    totalDuration += pauseTime      // innerhalb der Übung
                }
            }
        }

        // 3. Update Summary
        val updatedSummary = workoutSummary.copy(totalTime = totalDuration)


        // 4. DB speichern
        HealthUtils.runInTransactionWithRetry<Any?>(database, false, true, DrataVioDaoAction(this, updatedSummary, 1))
    }

    /////////////////////////////////////UPDATE ALL WORKOUTS TOTALTIME//////////////////////////////////////////////////////////////////////
    suspend fun syncWorkouts(pauseSeconds: Int) {

        // 1. Alle Workouts laden
        val summaries = HealthUtils.runInTransactionWithRetry<List<Workout>>(database, true, false, LambdaDispatcher(22, this))

        // 2. Für jedes Workout updaten
        for (summary in summaries) {
            // Each call reloads its own detail tree and writes in its own transaction, so one
            // workout's update does not wait for the others. A workout that disappears after the
            // list was read is skipped, because loadWorkoutDetail then returns null.
            updateWorkoutDuration(summary, pauseSeconds)
        }
    }

    /////////////////////////////////////LOAD BUNDLE///////////////////////////////////////////////////////////////////////////////////////////


    suspend fun saveBundle(bundle: DtoDrataVioBundle,  pauseSeconds: Int) {


        // Workouts are processed one at a time, and every write below is its own transaction. A
        // failure partway through therefore leaves the workouts and sections written so far in
        // place.
        bundle.workouts.forEach { workout ->

            // Vorhandenes Workout mit derselben ID vorab verarbeiten
            val existingSummary = loadWorkoutSummary(workout.id)
            if (existingSummary != null) {
                // A stored workout with the same id gets the mode-2 action in a separate
                // transaction, which finishes before the mode-0 write of the new summary below.
                HealthUtils.runInTransactionWithRetry<Any?>(database, false, true, DrataVioDaoAction(this, existingSummary, 2))
            }

            // Enum values are matched by their id field, and unknown or missing ids fall back to
            // UNKNOWN. This differs from the companion parse functions, which throw on unknown
            // input.
            val category: WorkoutCategory =
                WorkoutCategory.entries.firstOrNull { it.id == workout.category }
                    ?: WorkoutCategory.UNKNOWN

            val muscleRegion: MuscleRegion2 =
                MuscleRegion2.entries.firstOrNull { it.id == workout.muscleRegion }
                    ?: MuscleRegion2.UNKNOWN

            val difficulty: Difficulty =
                Difficulty.entries.firstOrNull { it.id == workout.difficulty }
                    ?: Difficulty.UNKNOWN

            val equipment: Equipment =
                Equipment.entries.firstOrNull { it.id == workout.equipment }
                    ?: Equipment.UNKNOWN


            val catalogIds = workout.sections
                .flatMap { section -> section.exercises }
                .map { ex -> ex.catalogId }
                .distinct()

            // Repeated catalog ids count once. Exercises with catalog ids 7, 7 and 9 give an
            // exerciseCount of 2.
            val exerciseCount = catalogIds.size // 2. exerciseCount: eindeutige Katalog-IDs pro Workout


            val workoutSummary = Workout(
                workout.id,
                workout.title,
                workout.emoji,
                category,
                muscleRegion,
                difficulty,
                equipment,
                0,               // wird danach in updateWorkoutDuration() gesetzt
                exerciseCount,
                workout.isVisible,
                workout.resourceId,
            )

            // The returned Long is used below as the parent id of every section in this workout.
            val mode = 0
            // liefert die ID des gespeicherten Workouts
            val result: Long = HealthUtils.runInTransactionWithRetry(
                database,
                false,
                true,
                DrataVioDaoAction(this, workoutSummary, mode)
            )




            workout.sections.forEachIndexed { sectionIndex, section ->

                val sectionType: SectionType =
                    SectionType.entries.firstOrNull { it.id == section.type }
                        ?: SectionType.UNKNOWN

                // 0L is passed as the section id. The id actually used for child exercises is the
                // Long this write returns, not this field.
                val sectionEntity = Section(
                    0L,
                    result,
                    sectionIndex,
                    sectionType,
                    section.repetitions,
                )

                val sectionId: Long = HealthUtils.runInTransactionWithRetry(database, false, true, SwitchLambda(24, this, sectionEntity))



                section.exercises.forEachIndexed { exerciseIndex, exercise ->

                    val exerciseEntity = Exercise2(
                        0L,
                        sectionId,
                        exerciseIndex,
                        exercise.catalogId,
                        exercise.durationExercise,
                        exercise.pauseDurations,
                    )

                    // exerciseIndex keeps each exercise's position within its section, just as
                    // sectionIndex does for sections within the workout.
                    HealthUtils.runInTransactionWithRetry<Any?>(database, false, true, SwitchLambda(23, this, exerciseEntity))

                }
            }

            // Gesamtzeit des gespeicherten Workouts berechnen
            val savedSummary = loadWorkoutSummary(result)
            // The summary is read back by the returned id instead of reusing workoutSummary,
            // because updateWorkoutDuration needs the stored sections and exercises. The totals
            // are correct here even though catalog exercises are written later, since durations
            // come only from the exercise rows.
            if (savedSummary != null) {
                updateWorkoutDuration(savedSummary, pauseSeconds)
            }
        }

        // Muscle has no UNKNOWN case, so an unrecognised primaryMover is stored as Muscle.Abs.
        bundle.exercises.forEach { exercise ->

            val muscle: Muscle =
                Muscle.entries.firstOrNull { it.id == exercise.primaryMover }
                    ?: Muscle.Abs

            val equipment: Equipment =
                Equipment.entries.firstOrNull { it.id == exercise.equipment }
                    ?: Equipment.UNKNOWN

            val difficulty: Difficulty =
                Difficulty.entries.firstOrNull { it.id == exercise.difficulty }
                    ?: Difficulty.UNKNOWN

            val catalogExercise = CatalogExercise(
                exercise.id,
                exercise.name,
                muscle,
                equipment,
                difficulty,
                exercise.resourceId,
            )

            HealthUtils.runInTransactionWithRetry<Any?>(database, false, true, SwitchLambda(22, this, catalogExercise))
        }
    }

    /** Every stored workout, visible or not. */
    suspend fun getWorkouts(): List<Workout> =
        HealthUtils.runInTransactionWithRetry(database, true, false, LambdaDispatcher(22, this))

    /** Number of stored workouts (0 before the first bundle was saved). */
    suspend fun getWorkoutCount(): Int =
        HealthUtils.runInTransactionWithRetry(database, true, false, LambdaDispatcher(19))

/////////////////////////////////////LOAD DATA FROM DATABASE///////////////////////////////////////////////////////////////////////////////
    suspend fun loadWorkoutSummary(id: Long): Workout? =
        HealthUtils.runInTransactionWithRetry(database, true, false, DrataVioQueries(id, this, 4))




    /**
     * Returns null only when the summary is missing; a workout with no sections yields an empty
     * sections list. Sections, each section's exercises and each catalog lookup are all separate
     * read transactions.
     */
    suspend fun loadWorkoutDetail(workoutId: Long): WorkoutData? {
        val summary = loadWorkoutSummary(workoutId) ?: return null

        val sectionEntities = HealthUtils.runInTransactionWithRetry<List<Section>>(database, true, false, DrataVioQueries(workoutId, this, 6))

        val sections = sectionEntities.map { section ->
            val exercisesWithCatalog = HealthUtils.runInTransactionWithRetry<List<Exercise2>>(database, true, false, DrataVioQueries(section.id, this, 3)).map { exercise ->

                val catalog = HealthUtils.runInTransactionWithRetry<CatalogExercise?>(database, true, false, DbQueryFunction(exercise.catalogId, this))
                // The catalog entry may be null, for example before the bundle's exercises are
                // stored, and is kept as null in ExerciseData.
                ExerciseData(exercise, catalog)
            }

            SectionData(section, exercisesWithCatalog)
        }

        return WorkoutData(summary, sections)
    }

    /**
     * The two writes run one after the other in separate transactions. If the first throws, the
     * second never runs.
     */
    suspend fun refresh() {
        HealthUtils.runInTransactionWithRetry<Any?>(
            database,
            false,
            true,
            LambdaDispatcher(23)
        )


        HealthUtils.runInTransactionWithRetry<Any?>(
            database,
            false,
            true,
            LambdaDispatcher(20)
        )
    }
}
