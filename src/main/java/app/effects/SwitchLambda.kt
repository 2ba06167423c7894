package app.effects

import androidx.sqlite.SQLiteConnection
import app.ralbetix.DrataVioRepository

/**
 * One write of DrataVioRepository.saveBundle on the database connection, picked by kind: 22 stores
 * (or overwrites) a catalog exercise, 23 inserts a section's exercise, 24 inserts a section and
 * returns its new id.
 */
class SwitchLambda(
    private val kind: Int,
    private val repository: DrataVioRepository,
    private val entity: Any,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        22 -> repository.workoutFlow.upsert(connection, entity)
        23 -> repository.detailDao.insert(connection, entity)
        else -> repository.summaryDao.insertAndReturnId(connection, entity)
    }
}
