package app.ralbetix

import ua.a_2
import app.teldavo.Workout

class DrataVioDaoAction(
    private val repository: DrataVioRepository,
    private val workout: Workout,
    private val kind: Int
) : Function1<a_2, Any> {
    /**
     * Kind 0 returns the workout DAO result as is; other kinds discard their DAO result and return
     * Unit.
     */
    override fun invoke(connection: a_2): Any = when (kind) {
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
