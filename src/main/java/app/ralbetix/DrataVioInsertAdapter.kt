/*
 * Supplies the SQL text and the parameter binding Room uses to insert one of two entity types,
 * chosen by kind: 0 inserts workouts into followalongworkout, and any other value inserts catalog
 * exercises into followalongcatalogexercise. Room takes the statement from createQuery and then
 * calls bind for each entity, so the column order in each query must match the bind indexes
 * exactly. Enum-like fields are stored as text through DrataVioRepository's converters.
 */
package app.ralbetix

import androidx.room.EntityInsertAdapter
import app.teldavo.CatalogExercise
import app.teldavo.Workout
import androidx.sqlite.SQLiteStatement

class DrataVioInsertAdapter(
    private val kind: Int,
    private val repository: DrataVioRepository
) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        // OR ABORT makes a duplicate id fail with a constraint error instead of replacing the row;
        // the plain INSERT below gets the same outcome from SQLite's default ABORT conflict
        // handling.
        0 -> "INSERT OR ABORT INTO `followalongworkout` (`id`,`title`,`emoji`,`category`,`muscleRegion`,`difficulty`,`equipment`,`totalTime`,`exerciseCount`,`isVisible`,`resourceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT INTO `followalongcatalogexercise` (`id`,`name`,`primaryMover`,`equipment`,`difficulty`,`resourceId`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // The cast ties the entity type to kind, so passing a CatalogExercise to a kind 0
                // adapter throws ClassCastException.
                val workout = entity as Workout
                statement.bindLong(1, workout.id.toLong())
                statement.bindText(2, workout.title)
                statement.bindText(3, workout.emoji)
                statement.bindText(4, DrataVioRepository.categoryToString(workout.category))
                statement.bindText(5, DrataVioRepository.muscleRegionToString(workout.muscleRegion))
                statement.bindText(6, DrataVioRepository.difficultyToString(workout.difficulty))
                statement.bindText(7, DrataVioRepository.equipmentToString(workout.equipment))
                statement.bindLong(8, workout.totalTime.toLong())
                statement.bindLong(9, workout.exerciseCount.toLong())
                // SQLite has no boolean type, so visibility is stored as 1 or 0.
                statement.bindLong(10, if (workout.isVisible) 1L else 0L)
                statement.bindText(11, workout.resourceId)
            }
            else -> {
                val exercise = entity as CatalogExercise
                statement.bindLong(1, exercise.id.toLong())
                statement.bindText(2, exercise.name)
                statement.bindText(3, DrataVioRepository.muscleToString(exercise.primaryMover))
                statement.bindText(4, DrataVioRepository.equipmentToString(exercise.equipment))
                statement.bindText(5, DrataVioRepository.difficultyToString(exercise.difficulty))
                statement.bindText(6, exercise.resourceId)
            }
        }
    }
}
