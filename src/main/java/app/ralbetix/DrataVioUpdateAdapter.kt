/*
 * Supplies the SQL text and the binding Room uses to update an existing workout (kind 0) or
 * catalog exercise (any other kind), matching the row by its id. bind fills the SET placeholders
 * in query order and then binds the same id again for the final WHERE placeholder, so the id is
 * written back onto itself. Column order and converters match the insert adapter's, so a column
 * added to one query must also be added to the other.
 */
package app.ralbetix

import app.teldavo.CatalogExercise
import app.teldavo.Workout
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityDeleteOrUpdateAdapter

class DrataVioUpdateAdapter(
    private val kind: Int,
    private val repository: DrataVioRepository
) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        // If no row has the given id, the statement changes nothing and raises no error; OR ABORT
        // applies only when a constraint is violated.
        0 -> "UPDATE OR ABORT `followalongworkout` SET `id` = ?,`title` = ?,`emoji` = ?,`category` = ?,`muscleRegion` = ?,`difficulty` = ?,`equipment` = ?,`totalTime` = ?,`exerciseCount` = ?,`isVisible` = ?,`resourceId` = ? WHERE `id` = ?"
        else -> "UPDATE `followalongcatalogexercise` SET `id` = ?,`name` = ?,`primaryMover` = ?,`equipment` = ?,`difficulty` = ?,`resourceId` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val workout = entity as Workout
                val id = workout.id
                statement.bindLong(1, id)
                statement.bindText(2, workout.title)
                statement.bindText(3, workout.emoji)
                statement.bindText(4, DrataVioRepository.categoryToString(workout.category))
                statement.bindText(5, DrataVioRepository.muscleRegionToString(workout.muscleRegion))
                statement.bindText(6, DrataVioRepository.difficultyToString(workout.difficulty))
                statement.bindText(7, DrataVioRepository.equipmentToString(workout.equipment))
                statement.bindLong(8, workout.totalTime.toLong())
                statement.bindLong(9, workout.exerciseCount.toLong())
                statement.bindLong(10, if (workout.isVisible) 1L else 0L)
                statement.bindText(11, workout.resourceId)
                // The last placeholder is the WHERE id, so a workout with id 7 gets 7 bound at
                // both index 1 and index 12.
                statement.bindLong(12, id)
            }
            else -> {
                val exercise = entity as CatalogExercise
                val id = exercise.id
                statement.bindLong(1, id.toLong())
                statement.bindText(2, exercise.name)
                statement.bindText(3, DrataVioRepository.muscleToString(exercise.primaryMover))
                statement.bindText(4, DrataVioRepository.equipmentToString(exercise.equipment))
                statement.bindText(5, DrataVioRepository.difficultyToString(exercise.difficulty))
                statement.bindText(6, exercise.resourceId)
                // Index 7 is the WHERE id, matching the seventh placeholder in the catalog query.
                statement.bindLong(7, id.toLong())
            }
        }
    }
}
