package app.ralbetix

import ua.a_2
import app.teldavo.DrataVioSession

class DrataVioSessionAction(
    private val plannerBundle: WorkoutPlannerBundle,
    private val session: DrataVioSession,
    private val kind: Int
) : Function1<a_2, Any> {
    /**
     * Kind 0 discards the bundle factory result and returns Unit; other kinds return the section
     * factory result.
     */
    override fun invoke(connection: a_2): Any = when (kind) {
        0 -> {
            plannerBundle.bundleFactory.handle(connection, session)
            Unit
        }
        else -> plannerBundle.sectionFactory.insertAndReturnId(connection, session)
    }
}
