package app.ralbetix

import androidx.sqlite.SQLiteConnection
import app.teldavo.DrataVioSession

class DrataVioSessionAction(
    private val plannerBundle: WorkoutPlannerBundle,
    private val session: DrataVioSession,
    private val kind: Int
) : Function1<SQLiteConnection, Any> {
    /**
     * Kind 0 discards the bundle factory result and returns Unit; other kinds return the section
     * factory result.
     */
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        0 -> {
            plannerBundle.bundleFactory.handle(connection, session)
            Unit
        }
        else -> plannerBundle.sectionFactory.insertAndReturnId(connection, session)
    }
}
