package app.ralbetix

import androidx.sqlite.SQLiteConnection
import app.teldavo.Workout

class DrataVioDaoAction(
    private val repository: DrataVioRepository,
    private val workout: Workout,
    private val kind: Int
) : Function1<SQLiteConnection, Any> {
    /**
     * Kind 0 returns the workout DAO result as is; other kinds discard their DAO result and return
     * Unit.
     */
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        0 -> repository.workoutDao.insertAndReturnId(connection, workout)
        1 -> {
            repository.bundleDao.handle(connection, workout)
            Unit
        }
        else -> {
            repository.catalogDao.handle(connection, workout)
            Unit
        }
    }
}
