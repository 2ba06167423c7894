package app.ralbetix

import com.google.android.gms.internal.measurement.b4_2
import app.teldavo.CatalogExercise
import app.teldavo.Workout
import ua.c_2

class DrataVioInsertAdapter(
    private val kind: Int,
    private val repository: DrataVioRepository
) : b4_2() {
    /**
     * Column order in each statement must match the 1-based bind indexes used in d.
     */
    override fun j(): String = when (kind) {
        0 -> "INSERT OR ABORT INTO `DrataVioWorkout` (`id`,`title`,`emoji`,`category`,`muscleRegion`,`difficulty`,`equipment`,`totalTime`,`exerciseCount`,`isVisible`,`resourceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `DrataVioCatalogExercise` (`id`,`name`,`primaryMover`,`equipment`,`difficulty`,`resourceId`) VALUES (?,?,?,?,?,?)"
    }

    override fun d(statement: c_2, entity: Any) {
        when (kind) {
            0 -> {
                val workout = entity as Workout
                statement.i(1, workout.id)
                statement.H(2, workout.title)
                statement.H(3, workout.emoji)
                // Enum-like fields are stored as strings from the repository converters, so stored
                // rows depend on those string forms staying stable.
                statement.H(4, repository.categoryToString(workout.category))
                statement.H(5, repository.muscleRegionToString(workout.muscleRegion))
                statement.H(6, repository.difficultyToString(workout.difficulty))
                statement.H(7, repository.equipmentToString(workout.equipment))
                statement.i(8, workout.totalTime)
                statement.i(9, workout.exerciseCount)
                // isVisible is stored as an integer: true binds 1, false binds 0.
                statement.i(10, if (workout.isVisible) 1L else 0L)
                statement.H(11, workout.resourceId)
            }
            else -> {
                // A kind other than 0 always casts to CatalogExercise, so passing a Workout here
                // throws ClassCastException.
                val exercise = entity as CatalogExercise
                statement.i(1, exercise.id)
                statement.H(2, exercise.name)
                statement.H(3, repository.muscleToString(exercise.primaryMover))
                statement.H(4, repository.equipmentToString(exercise.equipment))
                statement.H(5, repository.difficultyToString(exercise.difficulty))
                statement.H(6, exercise.resourceId)
            }
        }
    }
}
