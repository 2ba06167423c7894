package app.ralbetix

import app.teldavo.CatalogExercise
import app.teldavo.Workout
import ua.c_2
import com.bumptech.glide.f_2

class DrataVioUpdateAdapter(
    private val kind: Int,
    private val repository: DrataVioRepository
) : f_2() {
    /**
     * The SET list rewrites id too, and the trailing WHERE placeholder picks the row by id.
     */
    override fun h(): String = when (kind) {
        0 -> "UPDATE OR ABORT `DrataVioWorkout` SET `id` = ?,`title` = ?,`emoji` = ?,`category` = ?,`muscleRegion` = ?,`difficulty` = ?,`equipment` = ?,`totalTime` = ?,`exerciseCount` = ?,`isVisible` = ?,`resourceId` = ? WHERE `id` = ?"
        else -> "UPDATE `DrataVioCatalogExercise` SET `id` = ?,`name` = ?,`primaryMover` = ?,`equipment` = ?,`difficulty` = ?,`resourceId` = ? WHERE `id` = ?"
    }

    override fun d(statement: c_2, entity: Any) {
        when (kind) {
            0 -> {
                val workout = entity as Workout
                // The same id is bound twice, at 1 for SET and at 12 for WHERE, so the row keeps
                // its id.
                val id = workout.id
                statement.i(1, id)
                statement.H(2, workout.title)
                statement.H(3, workout.emoji)
                statement.H(4, repository.categoryToString(workout.category))
                statement.H(5, repository.muscleRegionToString(workout.muscleRegion))
                statement.H(6, repository.difficultyToString(workout.difficulty))
                statement.H(7, repository.equipmentToString(workout.equipment))
                statement.i(8, workout.totalTime)
                statement.i(9, workout.exerciseCount)
                // isVisible becomes 1 for true and 0 for false, matching the insert path.
                statement.i(10, if (workout.isVisible) 1L else 0L)
                statement.H(11, workout.resourceId)
                statement.i(12, id)
            }
            else -> {
                val exercise = entity as CatalogExercise
                // Bound at 1 and again at 7 for WHERE, so the updated row keeps its id.
                val id = exercise.id
                statement.i(1, id)
                statement.H(2, exercise.name)
                statement.H(3, repository.muscleToString(exercise.primaryMover))
                statement.H(4, repository.equipmentToString(exercise.equipment))
                statement.H(5, repository.difficultyToString(exercise.difficulty))
                statement.H(6, exercise.resourceId)
                statement.i(7, id)
            }
        }
    }
}
